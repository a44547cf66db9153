package unnamed;

public enum EdgeSide {
	/** No edge. */
	NONE,

	/**
	 * START and END each mean a single edge.
	 */
	START,

	END,

	/** Both edges. */
	BOTH;
}

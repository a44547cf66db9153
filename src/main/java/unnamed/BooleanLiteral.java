/*
 * A Literal expression built from a boolean passed to Literal's constructor.
 */
package unnamed;

public final class BooleanLiteral extends Literal implements Expression
{
    public BooleanLiteral(final boolean b) {
        super(b);
    }
}

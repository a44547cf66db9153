package unnamed;

public final class WaiterNode
{
    public static final WaiterNode SENTINEL;
    public volatile Thread thread;
    public volatile WaiterNode next;
    
    /**
     * Records the creating thread. SENTINEL uses the marker constructor and so has no thread.
     */
    public WaiterNode() {
        FutureCore.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a node without recording the current thread.
    public WaiterNode(int marker) {
    }
    
    static {
        SENTINEL = new WaiterNode(0);
    }
}

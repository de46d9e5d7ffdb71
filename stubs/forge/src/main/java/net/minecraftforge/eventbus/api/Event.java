package net.minecraftforge.eventbus.api;

// Stand-in: Forge's Event.
public abstract class Event {
    private boolean canceled;
    public boolean isCanceled() { return canceled; }
    /**
     * Any event can be cancelled here; Forge throws for non-cancelable events.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}

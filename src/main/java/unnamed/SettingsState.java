/*
 * Value object of four flags, a level, start and end times in milliseconds (both -1 by default)
 * and an Options object, compared field by field. DEFAULT is one shared mutable instance, built in
 * the static block through the int constructor. That constructor skips the field initialisers, so
 * every field has to be set by hand.
 */
package unnamed;

import java.util.HashSet;

public final class SettingsState
{
    /**
     * Shared by every reader: writing its public fields changes the default for all of them.
     */
    public static final SettingsState DEFAULT;
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    public boolean debug;
    public int level;
    public long startMillis;
    public long endMillis;
    public Options options;
    
    static {
        final Options options = new Options();
        final SettingsState state = new SettingsState(0);
        state.level = 1;
        state.startMillis = -1L;
        state.endMillis = -1L;
        new HashSet<>();
        state.enabled = false;
        state.visible = false;
        state.level = 1;
        state.locked = false;
        state.debug = false;
        state.options = options;
        state.startMillis = -1L;
        state.endMillis = -1L;
        DEFAULT = state;
    }
    
    public SettingsState() {
        this.level = 1;
        this.startMillis = -1L;
        this.endMillis = -1L;
        this.options = new Options();
    }
    
    /**
     * Matches only objects of exactly this class, then compares all eight fields, with options
     * compared last through Options.equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class type = o.getClass();
            if (SettingsState.class == type) {
                final SettingsState settingsState = (SettingsState) o;
                if (this.enabled == settingsState.enabled && this.visible == settingsState.visible && this.locked == settingsState.locked && this.debug == settingsState.debug && this.startMillis == settingsState.startMillis && this.endMillis == settingsState.endMillis && this.level == settingsState.level) {
                    return this.options.equals(settingsState.options);
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int n = ((((StringUtils.ordinalOf(this.level) * 31 + (this.enabled ? 1 : 0)) * 31 + (this.visible ? 1 : 0)) * 31 + (this.locked ? 1 : 0)) * 31 + (this.debug ? 1 : 0)) * 31;
        final long startMillis = this.startMillis;
        final long endMillis = this.endMillis;
        // Each long is folded as its low half XOR its high half, as Long.hashCode does; for -1
        // that gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
        return this.options.items.hashCode() + ((n + (int) (startMillis ^ startMillis >>> 32)) * 31 + (int) (endMillis ^ endMillis >>> 32)) * 31;
    }
    
    /**
     * Leaves options null and level, startMillis and endMillis at zero, so options must be
     * assigned before equals or hashCode is called.
     */
    public SettingsState(final int unused) {
    }
}

package app.reader.manager.option;

/**
 * Interval of the automatic page switch.
 */
public enum AutoSwitchInterval {
    Minute2(2);

    public final int minutes;

    AutoSwitchInterval(int minutes) {
        this.minutes = minutes;
    }
}

/*
 * Two values held by PickerConfig.displayMode; PickerView's constructor does not read them.
 */
package wheel;

/**
 * How the picker's wheels take the width: FILL shares the whole width between them.
 */
public enum DisplayMode {
    FILL, WRAP
}

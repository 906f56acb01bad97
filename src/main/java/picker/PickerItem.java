/*
 * getPickerViewText gives the text a wheel shows for the entry.
 */
package picker;

/**
 * An entry of a picker wheel.
 */
public interface PickerItem {
    String getPickerViewText();
}

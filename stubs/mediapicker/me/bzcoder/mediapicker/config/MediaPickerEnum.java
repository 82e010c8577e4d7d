// Stands in for SmartMediaPicker (me.bzcoder.mediapicker, JitPack only, not served here): where media come from.
package me.bzcoder.mediapicker.config;

public enum MediaPickerEnum {
    /** Shoot with the camera only. */
    CAMERA
}

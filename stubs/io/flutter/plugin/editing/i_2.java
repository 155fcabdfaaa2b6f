// Stand-in for the engine embedding's input target type.
package io.flutter.plugin.editing;

public enum i_2 {
    NO_TARGET,
    FRAMEWORK_CLIENT,
    PHYSICAL_DISPLAY_PLATFORM_VIEW,
    VIRTUAL_DISPLAY_PLATFORM_VIEW
}

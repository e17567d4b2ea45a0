package banners.di;

/**
 * Marker parameter type for the accessor constructors of the component classes.
 */
public final class SyntheticConstructorMarker {}

package statistic.component;

// Marker type used only to pick the generated constructors.
public final class StatisticComponentHolder {}

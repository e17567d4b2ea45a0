package populardashboard

/** The casino popular tab's dashboard part; its graph hands it on, and no caller uses members of it. */
interface PopularDashboardFeature

/** The casino popular tab's navigation part; its graph hands it on, and no caller uses members of it. */
interface PopularNavigationFeature

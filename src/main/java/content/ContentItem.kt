package content

/** A row of an opened lottery banner's list (the banner's [banner.Banner.Content] holds them). */
interface ContentItem

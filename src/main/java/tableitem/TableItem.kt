package tableitem

/** One item of a scrollable table: a column header, a row (its header) or a cell. */
interface TableItem

/*
 * Supplies the view holders for a table made of row headers, column headers and cells, and binds
 * row and cell models to them. The class of the row item at a position picks the view type for its
 * row header and for every cell in that row, through getRowHeaderItemViewType and
 * getCellItemViewType. The create methods turn those ints into holders, and the bind methods then
 * dispatch again on the model's own class, using safe casts so a holder of the wrong kind is left
 * unbound. Clicks on common row headers go to the onRowClick callback, and backgrounds come from
 * theme colour attributes resolved through AttrUtils at bind time.
 */
package app.tournament.table

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import attrs.Attrs
import databinding.ColumnHeaderBinding
import databinding.FrameBinding
import databinding.IconBinding
import databinding.PlaceholderBinding
import databinding.RowHeaderBinding
import databinding.TitleCellBinding
import dimens.Dimens
import layouts.Layouts
import models.CellModel
import models.ColumnHeaderModel
import models.IconRowModel
import models.PlaceholderRowModel
import models.RowHeaderItemModel
import models.SectionRowModel
import models.SpacerRowModel
import org.melvorix.uikit.utils.AttrUtils
import org.melvorix.uikit.utils.ViewUtils
import tableadapter.TableAdapter
import tableholder.TableViewHolder
import tableitem.TableItem
import tableview.TableView
import viewholders.ColorCellViewHolder
import viewholders.ColumnHeaderViewHolder
import viewholders.HeightCellViewHolder
import viewholders.IconViewHolder
import viewholders.PlaceholderViewHolder
import viewholders.RowHeaderViewHolder
import viewholders.SectionViewHolder
import viewholders.SpacerViewHolder
import viewholders.TextCellViewHolder

/**
 * tableView is also read during binding, to resolve the spacer height from its context's
 * resources; onRowClick receives the RowHeaderItemModel of a tapped common row header.
 */
class GalleVelAdapter(
    override var tableView: TableView,
    private val onRowClick: (TableItem) -> Unit
) : TableAdapter(tableView, true) {
    /**
     * Builds a cell holder for a type from getCellItemViewType, so all cells in one row share a
     * holder kind. Placeholder, icon and spacer rows get plain FrameLayouts built in code, size_10
     * wide and size_42, size_46 and size_36 tall respectively; row header rows and any type from
     * the base class fall back to a TextCellViewHolder over TitleCellBinding.
     */
    override fun createCellViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TABLE_CELL_TYPE_PLACEHOLDER -> SpacerViewHolder(
                FrameLayout(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        parent.context.resources.getDimensionPixelSize(Dimens.size_10),
                        parent.context.resources.getDimensionPixelSize(Dimens.size_42)
                    )
                }
            )

            // Section rows use an inflated FrameBinding, which is coloured when a
            // CellModel.DividerCellModel is bound to it.
            TABLE_CELL_TYPE_SECTION_HEADER -> ColorCellViewHolder(FrameBinding.inflate(inflater, parent, false))

            TABLE_CELL_TYPE_ICON_CELL -> HeightCellViewHolder(
                FrameLayout(parent.context).apply {
                    // The icon cell's tint is fixed here at creation; binding a
                    // CellModel.HeightCellModel applies the same uikitBackgroundGroupSecondary
                    // colour again.
                    ViewUtils.setBackgroundTint(
                        this, ColorStateList.valueOf(
                            AttrUtils.getColor(
                                context, Attrs.uikitBackgroundGroupSecondary
                            )
                        )
                    )
                    layoutParams = FrameLayout.LayoutParams(
                        parent.context.resources.getDimensionPixelSize(Dimens.size_10),
                        parent.context.resources.getDimensionPixelSize(Dimens.size_46)
                    )
                }
            )

            TABLE_CELL_TYPE_SPACER -> SpacerViewHolder(
                FrameLayout(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        parent.context.resources.getDimensionPixelSize(Dimens.size_10),
                        parent.context.resources.getDimensionPixelSize(Dimens.size_36)
                    )
                }
            )

            TABLE_CELL_TYPE_ROW_HEADER -> TextCellViewHolder(
                TitleCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> TextCellViewHolder(
                TitleCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Inflates the title cell and forces its height to 0 whatever the layout file says;
     * layoutParams is non-null here because inflating with a parent generates params from it even
     * when not attaching.
     */
    override fun createTitleCell(parent: ViewGroup, cell: TableItem): View {
        return LayoutInflater.from(parent.context).inflate(
            Layouts.tournament_table_title_cell, parent, false
        ).also {
            val params = it.layoutParams
            params.height = 0
            it.layoutParams = params
        }
    }

    /**
     * Icon and spacer rows share IconViewHolder over IconBinding and differ only in the height
     * passed at bind; section rows reuse the column header layout; common rows and any base-class
     * type get RowHeaderViewHolder.
     */
    override fun createRowHeaderViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TABLE_ROW_HEADER_TYPE_PLACEHOLDER -> PlaceholderViewHolder(
                PlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TABLE_ROW_HEADER_TYPE_SECTION -> SectionViewHolder(
                ColumnHeaderBinding.inflate(inflater, parent, false)
            )

            TABLE_ROW_HEADER_TYPE_ICON_CELL -> IconViewHolder(
                IconBinding.inflate(inflater, parent, false)
            )

            TABLE_ROW_HEADER_TYPE_SPACER -> IconViewHolder(
                IconBinding.inflate(inflater, parent, false)
            )

            else -> RowHeaderViewHolder(
                RowHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The first matching branch wins. Each cast to the expected holder is safe, so a mismatched
     * holder is left as it was, and a model class matching no branch is not bound at all.
     */
    override fun bindRowHeaderViewHolder(
        holder: TableViewHolder, rowHeaderItemModel: TableItem, rowPosition: Int
    ) {
        when {
            rowHeaderItemModel is PlaceholderRowModel -> {
                (holder as? PlaceholderViewHolder)?.bind()
            }

            // Icon rows take their height from the model, whereas spacer rows below always use
            // size_36 pixels, matching the height of the spacer cells.
            rowHeaderItemModel is IconRowModel -> {
                (holder as? IconViewHolder)?.bind(rowHeaderItemModel.height)
            }

            rowHeaderItemModel is RowHeaderItemModel -> {
                (holder as? RowHeaderViewHolder)?.run {
                    bind(rowHeaderItemModel)
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, rowHeaderItemModel.backgroundAttr
                        )
                    )
                }
                // The listener is set outside the safe cast, so it is attached even when the
                // holder is not a RowHeaderViewHolder; setOnClickListener replaces the previous
                // listener, so a recycled holder reports the model it was bound to last.
                holder.itemView.setOnClickListener {
                    onRowClick.invoke(rowHeaderItemModel)
                }
            }

            rowHeaderItemModel is SectionRowModel -> {
                (holder as? SectionViewHolder)?.bind(rowHeaderItemModel)
            }

            rowHeaderItemModel is SpacerRowModel -> {
                (holder as? IconViewHolder)?.bind(
                    tableView.context.resources.getDimensionPixelSize(
                        Dimens.size_36
                    )
                )
            }
        }
    }

    override fun createColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        return ColumnHeaderViewHolder(
            FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Every column header shares one holder kind. The holder cast is safe but the model cast is
     * not: an item that is not a ColumnHeaderModel throws ClassCastException.
     */
    override fun bindColumnHeaderViewHolder(
        holder: TableViewHolder, columnHeaderItemModel: TableItem, columnPosition: Int
    ) {
        (holder as? ColumnHeaderViewHolder)?.bind(columnHeaderItemModel as ColumnHeaderModel)
    }

    /**
     * Binding is chosen by the cell model's class, apart from the view type the row picked, so a
     * model only takes effect when its holder matches: text and styled text need
     * TextCellViewHolder, divider needs ColorCellViewHolder, empty and spacer need
     * SpacerViewHolder, and height needs HeightCellViewHolder.
     */
    override fun bindCellViewHolder(
        holder: TableViewHolder, cellItemModel: TableItem, columnPosition: Int, rowPosition: Int
    ) {
        when {
            // Divider cells always use the fixed uikitBackgroundGroup attribute rather than one
            // taken from the model.
            cellItemModel is CellModel.DividerCellModel -> {
                (holder as? ColorCellViewHolder)?.run {
                    bind(cellItemModel)
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, Attrs.uikitBackgroundGroup
                        )
                    )
                }
            }

            cellItemModel is CellModel.TextCellModel -> {
                (holder as? TextCellViewHolder)?.run {
                    bind(cellItemModel)
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, cellItemModel.backgroundAttr
                        )
                    )
                }
            }

            cellItemModel is CellModel.StyledTextCellModel -> {
                (holder as? TextCellViewHolder)?.run {
                    bind(cellItemModel)
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, cellItemModel.backgroundAttr
                        )
                    )
                }
            }

            // Empty cells only get a background; their size stays as created, for example size_42
            // tall for a placeholder row.
            cellItemModel is CellModel.EmptyCellModel -> {
                (holder as? SpacerViewHolder)?.run {
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, Attrs.uikitBackground
                        )
                    )
                }
            }

            cellItemModel is CellModel.HeightCellModel -> {
                (holder as? HeightCellViewHolder)?.run {
                    applyBackgroundAttr(
                        AttrUtils.getColor(
                            holder.itemView.context, Attrs.uikitBackgroundGroupSecondary
                        )
                    )
                    // cellItemModel.height is used directly as pixels on the layout params of
                    // itemView.rootView, so a height of 120 gives a 120 px view; reassigning
                    // layoutParams is what makes the view request a new layout.
                    holder.itemView.rootView.apply {
                        val params = this.layoutParams
                        params.height = cellItemModel.height
                        this.layoutParams = params
                    }
                }
            }

            // Spacer cells are reset to size_36 on every bind, the same value used at creation, so
            // a recycled spacer holder returns to that height.
            cellItemModel is CellModel.SpacerCellModel -> {
                (holder as? SpacerViewHolder)?.apply {
                    holder.itemView.rootView.apply {
                        val params = this.layoutParams
                        params.height = tableView.context.resources.getDimensionPixelSize(
                            Dimens.size_36
                        )
                        this.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * The type ignores columnPosition, so every cell in a row gets the same type. For example, a
     * row whose item is a SpacerRowModel gives 10 for each column, which createCellViewHolder
     * turns into a size_36 spacer FrameLayout.
     */
    override fun getCellItemViewType(columnPosition: Int, rowPosition: Int): Int =
        when (getRowItem(rowPosition)) {
            is RowHeaderItemModel -> TABLE_CELL_TYPE_ROW_HEADER
            is PlaceholderRowModel -> TABLE_CELL_TYPE_PLACEHOLDER
            is SectionRowModel -> TABLE_CELL_TYPE_SECTION_HEADER
            is IconRowModel -> TABLE_CELL_TYPE_ICON_CELL
            is SpacerRowModel -> TABLE_CELL_TYPE_SPACER
            else -> super.getCellItemViewType(columnPosition, rowPosition)
        }

    /**
     * Placeholder is tested before RowHeaderItemModel here, while getCellItemViewType tests
     * RowHeaderItemModel first; the order only matters for a model that matches both checks.
     */
    override fun getRowHeaderItemViewType(position: Int): Int =
        when (getRowItem(position)) {
            is PlaceholderRowModel -> TABLE_ROW_HEADER_TYPE_PLACEHOLDER
            is RowHeaderItemModel -> TABLE_ROW_HEADER_TYPE_COMMON
            is SectionRowModel -> TABLE_ROW_HEADER_TYPE_SECTION
            is IconRowModel -> TABLE_ROW_HEADER_TYPE_ICON_CELL
            is SpacerRowModel -> TABLE_ROW_HEADER_TYPE_SPACER
            else -> super.getRowHeaderItemViewType(position)
        }

    // The value passed in is the resolved colour; every colour is applied, white (-1) too.
    private fun TableViewHolder.applyBackgroundAttr(colorAttrRes: Int) {
        setBackgroundColor(colorAttrRes)
    }

    companion object {
        /**
         * Cell view types stay apart from the row header types below (4, 5, 6, 8, 10 against 1, 2,
         * 3, 7, 9); any other type from the base class lands in the text-cell fallback.
         */
        private const val TABLE_CELL_TYPE_SECTION_HEADER = 5
        private const val TABLE_CELL_TYPE_PLACEHOLDER = 4
        private const val TABLE_CELL_TYPE_ROW_HEADER = 6
        private const val TABLE_CELL_TYPE_ICON_CELL = 8
        private const val TABLE_CELL_TYPE_SPACER = 10

        /**
         * COMMON is the only row header type not named in createRowHeaderViewHolder, so it reaches
         * RowHeaderViewHolder through the else branch.
         */
        private const val TABLE_ROW_HEADER_TYPE_COMMON = 1
        private const val TABLE_ROW_HEADER_TYPE_PLACEHOLDER = 2
        private const val TABLE_ROW_HEADER_TYPE_SECTION = 3
        private const val TABLE_ROW_HEADER_TYPE_ICON_CELL = 7
        private const val TABLE_ROW_HEADER_TYPE_SPACER = 9
    }
}

package viewholders

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import attrs.Attrs
import databinding.ColumnHeaderBinding
import databinding.FrameBinding
import databinding.IconBinding
import databinding.PlaceholderBinding
import databinding.RowHeaderBinding
import databinding.TitleCellBinding
import dimens.Dimens
import models.CellModel
import models.ColumnHeaderModel
import models.RowHeaderItemModel
import models.SectionRowModel
import org.melvorix.uikit.utils.AttrUtils
import tableholder.TableViewHolder

/** A column header: its title. */
class ColumnHeaderViewHolder(private val binding: FrameBinding) : TableViewHolder(binding.root) {
    fun bind(model: ColumnHeaderModel) {
        binding.title.isVisible = true
        binding.title.text = model.title
    }
}

/** A section row's cell: a line of the divider's thickness. */
class ColorCellViewHolder(private val binding: FrameBinding) : TableViewHolder(binding.root) {
    fun bind(model: CellModel.DividerCellModel) {
        binding.title.isVisible = false
        binding.root.updateLayoutParams { height = model.height }
    }
}

/** A cell with a value; a styled value takes the theme's colour the model names. */
class TextCellViewHolder(private val binding: TitleCellBinding) : TableViewHolder(binding.root) {
    fun bind(model: CellModel.TextCellModel) {
        binding.text.text = model.text
        binding.text.setTextColor(AttrUtils.getColor(itemView.context, Attrs.uikitSecondary))
    }

    fun bind(model: CellModel.StyledTextCellModel) {
        binding.text.text = model.text
        binding.text.setTextColor(AttrUtils.getColor(itemView.context, model.textColorAttr))
    }
}

/** A cell of an icon row: a frame whose height the adapter sets from the row's. */
class HeightCellViewHolder(frame: FrameLayout) : TableViewHolder(frame)

/** A cell of a spacer or placeholder row: a plain frame. */
class SpacerViewHolder(frame: FrameLayout) : TableViewHolder(frame)

/** An icon row's (or spacer row's) header, as tall as its row. */
class IconViewHolder(private val binding: IconBinding) : TableViewHolder(binding.root) {
    fun bind(height: Int) = binding.root.updateLayoutParams { this.height = height }
}

/** A loading row's header: its bar, as tall as the placeholder cells beside it. */
class PlaceholderViewHolder(private val binding: PlaceholderBinding) : TableViewHolder(binding.root) {
    fun bind() {
        binding.bar.isVisible = true
        binding.root.updateLayoutParams { height = itemView.resources.getDimensionPixelSize(Dimens.size_42) }
    }
}

/** A row's header: its position and title. */
class RowHeaderViewHolder(private val binding: RowHeaderBinding) : TableViewHolder(binding.root) {
    fun bind(model: RowHeaderItemModel) {
        binding.position.text = model.position.toString()
        binding.title.text = model.title
    }
}

/** A section row's header: the section's title. */
class SectionViewHolder(private val binding: ColumnHeaderBinding) : TableViewHolder(binding.root) {
    fun bind(model: SectionRowModel) {
        binding.title.text = model.title
    }
}

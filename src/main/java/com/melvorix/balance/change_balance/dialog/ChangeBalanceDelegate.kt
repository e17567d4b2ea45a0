/*
 * Builds the rows of a balance picker: header rows show a title, and balance rows show an amount,
 * a currency, a name and an icon. createViewHolder picks the holder by layout id, and each holder
 * binds its own item type. The balance row whose id matches activeBalance is checked and drawn in
 * the primary colour. Its icon tint and text colours are read back from the checkbox once bind has
 * set it. Clicking a balance row passes that row's BalanceModel to itemClick.
 */
package com.melvorix.balance.change_balance.dialog

import clicks.onClick as onItemClick
import adapters.BaseViewHolder
import images.ImageTransformation
import recycler.DiffableItem as CancelAutoBetUseCase
import recycler.ListItem
import recycler.PromoCodeInfo
import bindings.HeaderBinding
import bindings.ItemBinding
import android.view.View
import androidx.core.view.isVisible
import org.melvorix.balance.model.BalanceModel
import org.melvorix.ui_common.utils.tintByAttr
import org.melvorix.uikit.components.header.HeaderModel
import formatters.MoneyFormatter
import tb.CatalogColors
import tb.CatalogIcons
import imageloader.BannerImageLoader
import currency.CurrencyIconProvider
import colors.ThemeColorResolver
import layouts.Layouts

class ChangeBalanceDelegate(
    private val activeBalance: BalanceModel,
    private val itemClick: (BalanceModel) -> Unit,
) : PromoCodeInfo<BalanceModel>()  {

    /**
     * The unchecked cast is needed because each holder is typed to a narrower item than the
     * adapter's shared item type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(view: View, layout: Int): BaseViewHolder<CancelAutoBetUseCase> {
        // Every layout other than change_balance_item gets a header holder.
        return if (layout == Layouts.change_balance_item) {
            BalanceViewHolder(
                itemView = view,
                activeBalance = activeBalance,
                itemClick = itemClick,
            )
        } else {
            HeaderViewHolder(itemView = view)
        } as BaseViewHolder<CancelAutoBetUseCase>
    }

    /**
     * The check compares by equality with the last element, not by position, so any row equal to
     * the last item also hides its divider.
     */
    private fun isLastItem(lootBoxItem: CancelAutoBetUseCase) = items[items.size - 1] == lootBoxItem

    inner class HeaderViewHolder(
        itemView: View
    ) : BaseViewHolder<ListItem.HeaderItem>(itemView){
        private val binding = HeaderBinding.bind(itemView)

        override fun bind(item: ListItem.HeaderItem) {
            super.bind(item)
            val value = item.value
            // An empty title hides the header view, but the model is still set.
            binding.header.isVisible = value.isNotEmpty()
            binding.header.model = HeaderModel.Data(
                text = value,
            )
        }
    }

    inner class BalanceViewHolder(
        itemView: View,
        private val activeBalance: BalanceModel,
        private val itemClick: (BalanceModel) -> Unit,
    ) : BaseViewHolder<ListItem.ModelItem<BalanceModel>>(itemView) {

        private val binding = ItemBinding.bind(itemView)

        override fun bind(item: ListItem.ModelItem<BalanceModel>) {
            val balance = item.value

            with(binding) {
                tvBalance.text = MoneyFormatter.format(balance.money)
                tvCurrency.text = balance.currencySymbol
                // The match is by id, so a different instance with the same id still counts as
                // active. activeBalance is fixed when the delegate is built.
                cbCheckBox.isChecked = activeBalance.id == balance.id
                tvName.text = balance.name
                divider.isVisible = !isLastItem(item)
            }

            // This call and the colour step below must come after the checkbox state above,
            // because both read cbCheckBox.isChecked.
            bindCurrencyIcon(currencyId = balance.currencyId)

            applySelectedColors(itemView = itemView)

            itemView.onItemClick {
                itemClick.invoke(balance)
            }
        }

        private fun bindCurrencyIcon(currencyId: Long) {
            with(binding) {
                BannerImageLoader.loadImage(
                    self = image,
                    url = CurrencyIconProvider.iconUrl(id = currencyId),
                    placeholderRes = CatalogIcons.ic_cash_placeholder,
                    transformations = emptyArray<ImageTransformation>(),
                    listener = {
                        val context = root.context
                        // The icon follows the text colour of the selection state
                        val tintColorResId = if (cbCheckBox.isChecked) {
                            CatalogColors.primaryColor
                        } else {
                            CatalogColors.textColorSecondary
                        }
                        it?.tintByAttr(context, tintColorResId)
                        image.setImageDrawable(it)
                    },
                )
            }
        }

        /**
         * Both branches set every text colour, so a recycled row never keeps the colours of its
         * previous selection state.
         */
        private fun applySelectedColors(itemView: View) = with(binding) {
            val color = ThemeColorResolver.getColor(root.context, CatalogColors.primaryColor)
            if (cbCheckBox.isChecked) {
                tvName.setTextColor(color)
                tvBalance.setTextColor(color)
                tvCurrency.setTextColor(color)
            } else {
                applyUnselectedColors(itemView = itemView)
            }
        }

        /**
         * In the unselected state the name uses the secondary text colour, while the amount and
         * currency use the primary text colour.
         */
        private fun applyUnselectedColors(itemView: View) = with(binding) {
            tvName.setTextColor(ThemeColorResolver.getColor(itemView.context, CatalogColors.textColorSecondary))
            tvCurrency.setTextColor(ThemeColorResolver.getColor(itemView.context, CatalogColors.textColorPrimary))
            tvBalance.setTextColor(ThemeColorResolver.getColor(itemView.context, CatalogColors.textColorPrimary))
        }
    }
}

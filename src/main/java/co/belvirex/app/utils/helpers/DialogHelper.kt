/*
 * Builds and shows the app's modal AlertDialogs: alerts, errors, a text-input prompt, an
 * abandoned-items prompt, an image-with-message prompt, option lists and number or list pickers.
 * Most public helpers delegate to showAlertDialog, which applies only the arguments that are
 * non-null and then creates and shows the dialog at once. The list dialogs pass an adapter built
 * from an options list and map the clicked index back into that same list. The input,
 * abandoned-items and image dialogs inflate their own view bindings and show themselves. Every
 * helper returns before the user answers, so results arrive only through callbacks.
 */
package co.belvirex.app.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.NumberPicker

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.databinding.DialogAbandonedItemsBinding
import co.belvirex.app.databinding.DialogImageWithMessageBinding
import co.belvirex.app.databinding.DialogInputBinding
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.adapters.AbandonedItemsAdapter
import co.belvirex.app.utils.adapters.PaymentOptionsAdapter
import co.belvirex.app.utils.adapters.ShippingOptionsAdapter
import co.belvirex.app.utils.adapters.ShippingRateOptionsAdapter
import co.belvirex.app.utils.adapters.SubscriptionOptionsAdapter
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.enums.ShippingSelection
import co.belvirex.app.utils.extensions.getCompatColor
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setUrlWithOwnerNoPlaceholder
import co.belvirex.app.utils.extensions.showKeyboard
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.PaymentOptionsDialogListener
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.pokos.AbandonedDialogData
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

import com.bumptech.glide.Glide

/**
 * Holds no fields, so calls share no state and may be made in any order.
 */
object DialogHelper {

    private fun getDialogBuilder(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
    }

    /**
     * Each optional part is set on the builder only when its argument is non-null. The positive
     * button defaults to OK, so passing null for positiveButtonText removes it; the list dialogs
     * do this so that tapping an item is the only way to choose.
     */
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        @StringRes positiveButtonText: Int? = android.R.string.ok,
        @StringRes negativeButtonText: Int? = null,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null,
        cancelable: Boolean = true,
        adapter: ListAdapter? = null,
        adapterClickListener: DialogInterface.OnClickListener? = null,
        view: View? = null
    ) {
        val builder = getDialogBuilder(context)
        title?.let {
            builder.setTitle(it)
        }
        message?.let {
            builder.setMessage(message)
        }
        // A dismiss listener fires however the dialog closes, including after a button click, so
        // it can run in addition to positiveCallback or negativeCallback.
        dismissCallback?.let { onDismiss ->
            builder.setOnDismissListener { onDismiss.invoke() }
        }
        positiveButtonText?.let {
            builder.setPositiveButton(it) { _, _ ->
                positiveCallback?.invoke()
            }
        }
        negativeButtonText?.let {
            builder.setNegativeButton(it) { _, _ ->
                negativeCallback?.invoke()
            }
        }
        builder.setCancelable(cancelable)
        // A null adapterClickListener still shows the list; the click listener is what turns the
        // tapped row index into a result for the caller.
        adapter?.let {
            builder.setAdapter(adapter, adapterClickListener)
        }
        view?.let {
            builder.setView(it)
        }
        // The dialog is shown right away, and this function returns without waiting for any input.
        builder.create().show()
    }

    fun showErrorDialog(
        context: Context,
        message: String,
        callback: (() -> Unit)? = null
    ) {
        // The callback is wired to dismiss alone: OK, back and an outside tap each dismiss the
        // dialog, so it runs once.
        showAlertDialog(
            context,
            ResourceRepository.getString(R.string.error),
            message,
            dismissCallback = callback
        )
    }

    fun showErrorDialog(
        context: Context,
        @StringRes messageResource: Int,
        callback: (() -> Unit)? = null
    ) {
        // Resolves the string resource first, then uses the String overload, so both overloads
        // behave the same.
        showErrorDialog(context, ResourceRepository.getString(messageResource), callback)
    }

    fun showSessionRequiredToTrackFavsAlertDialog(context: Context, noSessionMessage: String) {
        // The title comes from R.string.keep_track; the dialog gets only the default OK button and
        // runs no callback.
        showAlertDialog(context, ResourceRepository.getString(R.string.keep_track), noSessionMessage)
    }

    /**
     * When the field is empty, a confirm tap closes this dialog and calls inputDialog again with
     * the same arguments, so the user sees a fresh, identical prompt until they enter text or
     * cancel. Text of only spaces passes the emptiness check and is trimmed to an empty string
     * before it reaches positiveAction. positiveAction is never given null here.
     */
    fun inputDialog(
        activity: Activity,
        title: String,
        positiveMessage: String,
        backgroundUrl: String?,
        placeholderBackground: Int?,
        placeholder: String?,
        isCentralizedText: Boolean? = null,
        positiveAction: (String?) -> Unit
    ) {
        val builder = getDialogBuilder(activity)

        val dialogBinding = DialogInputBinding.inflate(activity.layoutInflater)

        with(dialogBinding) {
            titleTextView.text = title
            dialogImageView.setUrlWithOwner(activity, backgroundUrl, placeholderBackground)

            input.hint = placeholder
            if (isCentralizedText.orFalse()) {
                titleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            // Set layout view
            builder.setView(root)

            builder.setPositiveButton(positiveMessage) { _, _ ->
                if (input.text.isNotEmpty()) {
                    positiveAction.invoke(input.text.trim().toString())
                } else {
                    inputDialog(
                        activity,
                        title,
                        positiveMessage,
                        backgroundUrl,
                        placeholderBackground,
                        placeholder,
                        isCentralizedText,
                        positiveAction
                    )
                }
            }

            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }

        builder.create()
        builder.show()
        // Runs after show, so the input view is already part of the displayed dialog when the
        // keyboard is requested.
        dialogBinding.input.showKeyboard()
    }

    /**
     * The positive button opens the native cart when data.cartUrl is null and otherwise opens that
     * URL through WebViewNavigator. callback runs after either route. Cancel only dismisses, and
     * callback is not called.
     */
    fun abandonedDialog(activity: Activity, data: AbandonedDialogData, callback: () -> Unit) {
        val builder = AlertDialog.Builder(activity)

        val dialogBinding = DialogAbandonedItemsBinding.inflate(activity.layoutInflater)

        // Fills in the logo, the title and the product thumbnails before the view is attached to
        // the builder.
        setAbandonedLayoutView(data.titleRes, data.itemsUrls, dialogBinding)

        // Set layout view
        builder.setView(dialogBinding.root)

        builder.setPositiveButton(data.buttonTextRes) { _, _ ->
            if (data.cartUrl == null) {
                cartPressed(activity)
            } else {
                data.cartUrl?.let { url ->
                    proceedCheckout(activity, url)
                }
            }

            callback.invoke()
        }

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create()
        builder.show()
    }

    /**
     * With addMargins the image gets 24dp padding on the left, right and top, 32dp on the bottom,
     * and FIT_CENTER scaling; without it the layout's own padding and scale type stay.
     */
    fun imageWithMessageDialog(
        activity: Activity,
        message: String,
        backgroundUrl: String?,
        addMargins: Boolean,
        positiveMessage: String,
        positiveAction: () -> Unit
    ) {
        val builder = getDialogBuilder(activity)

        val dialogBinding = DialogImageWithMessageBinding.inflate(activity.layoutInflater)

        with(dialogBinding) {
            messageTextView.text = message

            dialogImageView.let {
                if (addMargins) {
                    // Resolves to the private dp-based overload near the end of this object, not
                    // View.setPadding, because the arguments are Floats.
                    it.setPadding(24f, 24f, 32f)
                    it.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                it.setUrlWithOwner(activity, backgroundUrl)
            }
            builder.setView(root)

            builder.setPositiveButton(positiveMessage) { _, _ ->
                if (message.isNotEmpty()) {
                    positiveAction.invoke()
                } else {
                    imageWithMessageDialog(
                        activity,
                        message,
                        backgroundUrl,
                        addMargins,
                        positiveMessage,
                        positiveAction
                    )
                }
            }

            builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }

        builder.create().show()
    }

    /**
     * Row i of PaymentOptionsAdapter comes from options[i], since the adapter is built from the
     * same list in the same order. That keeps the clicked index valid for the lookup.
     */
    fun showPaymentOptionsDialog(
        context: Context,
        dialogListener: PaymentOptionsDialogListener,
        options: List<PaymentType>
    ) {
        showAlertDialog(
            context = context,
            title = ResourceRepository.getString(R.string.pay_with),
            positiveButtonText = null,
            adapter = PaymentOptionsAdapter(context, options.toTypedArray()),
            adapterClickListener = DialogInterface.OnClickListener { _, index ->
                dialogListener.onOptionSelected(options[index])
            }
        )
    }

    /**
     * selectedOption goes only to the adapter. Tapping any row, including the current selection,
     * passes that option to callback.
     */
    fun showShippingRateOptionsDialog(
        context: Context,
        options: List<ShippingRate>,
        selectedOption: ShippingRate?,
        callback: (ShippingRate) -> Unit
    ) {
        showAlertDialog(
            context = context,
            title = ResourceRepository.getString(R.string.shipping_method),
            positiveButtonText = null,
            adapter = ShippingRateOptionsAdapter(context, options.toTypedArray(), selectedOption),
            adapterClickListener = DialogInterface.OnClickListener { _, index ->
                callback.invoke(options[index])
            }
        )
    }

    fun showSubscriptionOptionsDialog(
        context: Context,
        options: List<RechargeSubscriptionOption>,
        callback: (RechargeSubscriptionOption) -> Unit
    ) {
        showAlertDialog(
            context = context,
            title = ResourceRepository.getString(R.string.purchase_options),
            positiveButtonText = null,
            adapter = SubscriptionOptionsAdapter(context, options),
            adapterClickListener = DialogInterface.OnClickListener { _, index ->
                callback.invoke(options[index])
            }
        )
    }

    /**
     * Options follow ShippingSelection's declaration order, and the dialog has no title.
     */
    fun showShippingOptionsDialog(context: Context, callback: (ShippingSelection) -> Unit) {
        val options = ShippingSelection.values().toList()
        showAlertDialog(
            context = context,
            positiveButtonText = null,
            adapter = ShippingOptionsAdapter(context, options.toTypedArray()),
            adapterClickListener = DialogInterface.OnClickListener { _, index ->
                callback.invoke(options[index])
            }
        )
    }

    /**
     * minValue and maxValue bound the picker inclusively. If displayedValues is given,
     * NumberPicker needs at least maxValue - minValue + 1 entries and throws
     * IllegalArgumentException when there are fewer.
     */
    fun showIntegerPickerDialog(
        context: Context,
        @StringRes titleRes: Int,
        minValue: Int,
        maxValue: Int,
        selectedValue: Int,
        callback: (Int) -> Unit,
        displayedValues: Array<String>? = null
    ) {
        val picker = NumberPicker(context)

        picker.minValue = minValue
        picker.maxValue = maxValue
        picker.value = selectedValue

        /*
                HACK: Left and right divider lines color is set by reflection
                 */
        try {
            // Writes to a private framework field by reflection. If this fails for any reason, the
            // stack trace is printed and the picker keeps its default divider, but the dialog is
            // still shown.
            val selectionDivider = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            selectionDivider.isAccessible = true
            selectionDivider.set(picker, ColorDrawable(context.getCompatColor(R.color.divider_gray)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        displayedValues?.let {
            picker.displayedValues = it
        }

        // positiveCallback reads picker.value when OK is tapped, so callback gets the value the
        // user scrolled to rather than selectedValue. Cancel calls nothing.
        showAlertDialog(
            context = context,
            title = ResourceRepository.getString(titleRes),
            negativeButtonText = R.string.cancel,
            positiveCallback = { callback.invoke(picker.value) },
            view = picker
        )
    }

    /**
     * Lists with 0 or 1 items show no dialog, and callback is never called. Otherwise the picker
     * runs from 0 to size - 1, so picker value i maps straight to list[i]. For example, a 3-item
     * list gives the range 0..2 with 3 display strings.
     */
    fun <T> showListPickerDialog(
        context: Context,
        @StringRes titleRes: Int,
        list: List<T>,
        selectedValueIndex: Int,
        textTransformation: (T) -> String,
        callback: (T) -> Unit
    ) {
        if (list.size > 1) {
            val finalCallback: (Int) -> Unit = { index ->
                val selectedValue = list[index]
                callback.invoke(selectedValue)
            }

            // Transform List<T> -> Array<String> for the picker's displayed values.
            val displayedValues = list.map { textTransformation.invoke(it) }.toTypedArray()
            showIntegerPickerDialog(context, titleRes, 0, list.size - 1, selectedValueIndex, finalCallback, displayedValues)
        }
    }

    /**
     * horizontal is applied to both left and right. Each dp value is converted to pixels and then
     * truncated by toInt.
     */
    private fun ImageView.setPadding(horizontal: Float, top: Float, bottom: Float) {
        val horizontalPadding = DimensionHelper.convertDpToPixel(horizontal, context).toInt()
        setPadding(
            horizontalPadding,
            DimensionHelper.convertDpToPixel(top, context).toInt(),
            horizontalPadding,
            DimensionHelper.convertDpToPixel(bottom, context).toInt()
        )
    }

    private fun cartPressed(activity: Activity) {
        CartNavigator.openCart(activity)
    }

    private fun proceedCheckout(activity: Activity, url: String) {
        WebViewNavigator.openWebViewActivity(activity, null, url, true)
    }

    private fun setAbandonedLayoutView(@StringRes titleRes: Int, urls: List<String>, dialogBinding: DialogAbandonedItemsBinding) {
        // One Glide request manager tied to the dialog's root view loads both the logo and every
        // thumbnail.
        val glideRequestManager = Glide.with(dialogBinding.root)

        with(dialogBinding) {
            val context = root.context
            // The logo loads only when both BelvirexConfiguration.app and its mainLogo are
            // non-null; otherwise the image view stays as inflated.
            BelvirexConfiguration.app?.mainLogo?.let { logo ->
                appLogoImageView.setUrlWithOwnerNoPlaceholder(glideRequestManager, logo)
            }

            titleTextView.text = context.getString(titleRes)

            // Fewer than 4 URLs shows all of them, 4 to 7 shows 4, and 8 or more shows 8. For
            // example, 6 URLs show 4 and 10 URLs show 8, so subList never goes past the end of the
            // list.
            val productsCount = if (urls.size < 8) {
                if (urls.size >= 4) {
                    4
                } else {
                    urls.size
                }
            } else {
                8
            }

            val adapter = AbandonedItemsAdapter(glideRequestManager)
            adapter.urls = urls.subList(0, productsCount)
            productsRecyclerView.adapter = adapter

            // productsCount can be greater than 4 only when it is 8, so the 4-column grid is used
            // just for two full rows. Every other count uses one horizontal row.
            val manager = if (productsCount > 4) {
                GridLayoutManager(context, 4)
            } else {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }

            productsRecyclerView.layoutManager = manager

            // Show if more items than carousel
            if (urls.size > productsCount) {
                itemsCountTextView.visible()

                val number = urls.size - productsCount
                itemsCountTextView.text = context.resources.getQuantityString(R.plurals.extra_items_message, number, number)
            } else {
                itemsCountTextView.gone()
            }
        }
    }
}

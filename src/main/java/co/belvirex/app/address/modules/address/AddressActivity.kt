/*
 * Wires the address form's views to AddressViewModel. The country field's text drives which fields
 * and which province list the view model publishes, and the observers reflect those in the views.
 * Save clears old errors and hands every field's text over; the view model answers with missing
 * fields, a loading flag, an error message or a saved event that closes the screen. The field
 * views are looked up once into a map keyed by field type, which the other methods read through
 * field(). Only a fresh start fills the form from the stored address.
 */
package co.belvirex.app.address.modules.address

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R as BaseR
import co.belvirex.app.address.R
import co.belvirex.app.address.utils.adapters.ProvincesAdapter
import co.belvirex.app.address.utils.customviews.ShippingFieldView
import co.belvirex.app.address.utils.enums.ShippingFieldType
import co.belvirex.app.address.utils.listeners.ProvinceClickListener
import co.belvirex.app.address.utils.pokos.AddressField
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

import java.util.Locale

/**
 * The address form of the checkout (extra IS_BILLING for the billing address): a field per part
 * of the address, the state or province picked from the chosen country's list. Save checks the
 * required fields, and closes once the checkout has the address.
 */
class AddressActivity : BaseToolbarActivity(), ProvinceClickListener {

    private val viewModel: AddressViewModel by lazy { getViewModel() }
    /**
     * Created with the activity and given it as the click listener, so a picked province comes
     * back through onProvinceClicked.
     */
    private val provincesAdapter = ProvincesAdapter(this)
    /**
     * Lazy so the lookup runs only after setContentView in onCreate.
     */
    private val provincesList by lazy { findViewById<RecyclerView>(R.id.provincesRecyclerView) }
    private lateinit var fields: Map<ShippingFieldType, ShippingFieldView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        // Set before anything reads it: it picks the toolbar title here and, through the view
        // model's address getter, which stored address fill shows.
        viewModel.isBilling = intent.getBooleanExtra(IS_BILLING, false)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar),
            if (viewModel.isBilling) BaseR.string.checkout_billing_address else BaseR.string.checkout_shipping_address)
        // Each layout id from FIELD_IDS is swapped for its view, keeping the field type as key.
        fields = FIELD_IDS.mapValues { findViewById(it.value) }
        provincesList.adapter = provincesAdapter

        field(ShippingFieldType.COUNTRY).setupAutoComplete(ArrayAdapter(this, android.R.layout.simple_list_item_1, AddressViewModel.countries)) {}
        // Each text change re-runs onCountryChanged; typing Canada gives code CA, so a Province
        // field and the Canadian list are published, while a name matching no country publishes no
        // province field.
        field(ShippingFieldType.COUNTRY).afterTextChanged { viewModel.onCountryChanged(it) }
        field(ShippingFieldType.PROVINCE).apply {
            setupFocus(false)
            // An AutoCompleteTextView's own click listener does not make it clickable again.
            binding.autoCompleteTextView.isClickable = true
            // Tapping the province field opens the provinces list, or closes it when it is already
            // showing.
            binding.autoCompleteTextView.setOnClickListener { provincesList.setVisible(!provincesList.isShown) }
        }
        findViewById<View>(R.id.saveButton).setSafeOnClickListener {
            // Errors from the last attempt are cleared first, so only the fields reported missing
            // this time show one.
            fields.values.forEach { it.binding.inputLayout.error = null }
            // Every field's current text goes in; the view model checks only the required fields
            // it last published.
            viewModel.save(fields.mapValues { it.value.getText() })
        }

        setupObserver(viewModel.fieldsLiveData to ::fieldsObserver)
        // A null resource, for a country without a list, leaves the adapter with an empty list.
        setupNullableObserver(viewModel.provincesLiveData to { provinces ->
            provincesAdapter.provinces = provinces?.let { resources.getStringArray(it).toList() }.orEmpty()
        })
        // Each missing field type gets the same required message on its own input layout.
        setupObserver(viewModel.missingFieldsLiveEvent to { missing ->
            missing.forEach { field(it).binding.inputLayout.error = getString(BaseR.string.address_required) }
        })
        // Save stays disabled while the shipping update is in flight; the billing path never sets
        // the flag.
        setupObserver(viewModel.loadingLiveData to { findViewById<View>(R.id.saveButton).isEnabled = !it })
        setupObserver(viewModel.errorLiveEvent to { DialogHelper.showErrorDialog(this, it) })
        // The screen closes only through this event, after the billing address is stored or the
        // repository reports the shipping update succeeded.
        setupSingleEventObserver(viewModel.savedLiveEvent to { finish() })

        if (savedInstanceState == null) fill()
    }

    /**
     * The address being edited, or the device's country for a new one.
     */
    private fun fill() {
        val address = viewModel.address?.address
        field(ShippingFieldType.COUNTRY).setText(address?.country ?: Locale.getDefault().getDisplayCountry(Locale.ENGLISH))
        address ?: return
        // Null parts of the stored address show as empty text.
        mapOf(
            ShippingFieldType.FIRST_NAME to address.firstName, ShippingFieldType.LAST_NAME to address.lastName,
            ShippingFieldType.ADDRESS1 to address.address1, ShippingFieldType.ADDRESS2 to address.address2,
            ShippingFieldType.CITY to address.city, ShippingFieldType.PROVINCE to address.province,
            ShippingFieldType.ZIP to address.zip, ShippingFieldType.PHONE to address.phone
        ).forEach { (type, value) -> field(type).setText(value.orEmpty()) }
    }

    private fun fieldsObserver(addressFields: List<AddressField>) {
        fields.forEach { (type, view) -> view.update(addressFields, type) }
        // Without a province field the old text is cleared and the list closed, so a US state is
        // not kept after switching the country to France.
        if (addressFields.none { it.type == ShippingFieldType.PROVINCE }) {
            field(ShippingFieldType.PROVINCE).setText("")
            provincesList.gone()
        }
    }

    override fun onProvinceClicked(province: String) {
        // A picked province fills the field and closes the list.
        field(ShippingFieldType.PROVINCE).setText(province)
        provincesList.gone()
    }

    /**
     * getValue throws for a type missing from fields; FIELD_IDS has an entry for every
     * ShippingFieldType.
     */
    private fun field(type: ShippingFieldType) = fields.getValue(type)

    companion object {
        // Intent extra key; true opens the form for the billing address, false or absent for
        // shipping.
        const val IS_BILLING = "isBilling"

        // One layout id per field type; a type left out here would make field() throw.
        private val FIELD_IDS = mapOf(
            ShippingFieldType.FIRST_NAME to R.id.firstNameField, ShippingFieldType.LAST_NAME to R.id.lastNameField,
            ShippingFieldType.ADDRESS1 to R.id.address1Field, ShippingFieldType.ADDRESS2 to R.id.address2Field,
            ShippingFieldType.CITY to R.id.cityField, ShippingFieldType.COUNTRY to R.id.countryField,
            ShippingFieldType.PROVINCE to R.id.provinceField, ShippingFieldType.ZIP to R.id.zipField,
            ShippingFieldType.PHONE to R.id.phoneField
        )
    }
}

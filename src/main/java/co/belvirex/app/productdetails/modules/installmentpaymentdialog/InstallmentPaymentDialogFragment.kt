/*
 * Shows a bottom sheet filled from InstallmentPaymentRepository's dialog data. onCreateView
 * inflates the layout, then onViewCreated wires the close button and copies each field of the data
 * into its view, or dismisses the sheet when the repository returns null. The fragment keeps no
 * state of its own, so newInstance takes no arguments.
 */
package co.belvirex.app.productdetails.modules.installmentpaymentdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.belvirex.app.modules.base.BaseBottomSheetDialogFragment
import co.belvirex.app.productdetails.databinding.FragmentInstallmentPaymentDialogBinding
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepository
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepositoryInterface

/**
 * A bottom sheet that explains how the configured installment provider works: its logo and the
 * texts the settings give it, in reading order.
 */
class InstallmentPaymentDialogFragment : BaseBottomSheetDialogFragment<FragmentInstallmentPaymentDialogBinding>() {

    /**
     * Declared as the interface but holding the shared repository object, so every sheet reads the
     * same settings.
     */
    private val installmentPaymentRepository: InstallmentPaymentRepositoryInterface = InstallmentPaymentRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentInstallmentPaymentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeDialogImageView.setSafeOnClickListener { dismiss() }

        // Without a provider with a known logo there is nothing to explain, so the sheet closes.
        val dialogData = installmentPaymentRepository.getDialogData() ?: run {
            dismiss()
            return
        }

        // logo is a drawable resource id and the other eight fields are text, and all nine are set
        // each time the sheet is shown.
        with(binding) {
            installmentPaymentLogoImageView.setImageResource(dialogData.logo)
            paymentTitleTextView.text = dialogData.title
            paymentDescriptionTextView.text = dialogData.subtitle
            choosePaymentTitleTextView.text = dialogData.firstStep
            choosePaymentDescriptionTextView.text = dialogData.secondStep
            howToPayTitleTextView.text = dialogData.thirdStep
            howToPayDescriptionTextView.text = dialogData.fourthStep
            whenToPayTitleTextView.text = dialogData.disclaimer
            whenToPayDescriptionTextView.text = dialogData.buttonText
        }
    }

    companion object {
        fun newInstance() = InstallmentPaymentDialogFragment()
    }
}

/*
 * Collects a review in a form and hands it to WriteReviewViewModel. onCreate passes the product to
 * init, presets the stars and makes the submit button send the field texts and the rating. The
 * observers then show the view model's progress, open error dialogs from string resources and,
 * once the review is posted, thank the user and finish.
 */
package co.belvirex.app.productdetails.modules.writereview

import android.os.Bundle
import android.widget.Toast

import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.productdetails.databinding.ActivityWriteReviewBinding
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

import com.shopify.buy3.Storefront

/**
 * The form of a new review of the product in the "product" extra, with the stars of the
 * "product_review" extra already chosen. A posted review closes the screen.
 */
class WriteReviewActivity : BaseToolbarActivity() {

    private val viewModel by lazy {
        getViewModel<WriteReviewViewModel>()
    }

    private lateinit var binding: ActivityWriteReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.string.write_review)

        (intent.getSerializableExtra("product") as? Storefront.Product)?.let { viewModel.init(it) }
        // Runs only on first creation, so a recreated screen doesn't overwrite the user's stars
        // with the extra's value. The rating is 0 when the extra is missing.
        if (savedInstanceState == null) {
            binding.ratingBar.rating = intent.getFloatExtra("product_review", 0f)
        }
        binding.submitButton.setSafeOnClickListener {
            viewModel.submitReview(
                name = binding.nameInputField.getText(),
                email = binding.emailInputField.getText(),
                title = binding.titleInputField.getText(),
                message = binding.messageInputField.getText(),
                rating = binding.ratingBar.rating
            )
        }
        registerObservers()
    }

    private fun registerObservers() {
        setupObserver(viewModel.progressLiveData to ::progressObserver)
        setupObserver(viewModel.errorSingleEvent to ::errorObserver)
        // reviewPostedSingleEvent carries Unit, so its observer takes no argument.
        setupSingleEventObserver(viewModel.reviewPostedSingleEvent to ::reviewPostedObserver)
    }

    private fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
        // Disabling the button while a post runs keeps a second tap from sending the review twice.
        binding.submitButton.isEnabled = !isLoading
    }

    private fun errorObserver(messageRes: Int) {
        DialogHelper.showErrorDialog(this, messageRes)
    }

    private fun reviewPostedObserver() {
        Toast.makeText(this, R.string.review_thank_you, Toast.LENGTH_LONG).show()
        finish()
    }
}

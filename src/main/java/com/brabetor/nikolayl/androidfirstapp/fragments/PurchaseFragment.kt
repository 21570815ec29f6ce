/*
 * Shows subscription products from the shared billing helper in a list, lets the user buy or
 * restore one, and stores the paid-until time in settings. onCreateView builds the binding, wires
 * the toolbar and link buttons, and creates the adapter over the products list. It then starts
 * billing with this fragment as both the purchase and the connection listener. When setup
 * finishes, products are loaded in a fixed order and the list is refreshed on the UI thread. A
 * purchase or a restore either saves a renewal date and leaves through returnBack, or resets
 * paidUntil to zero.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.adapters.PurchaseAdaptor
import com.brabetor.nikolayl.androidfirstapp.customControls.WrapLinearLayoutManager
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentPurchaseBinding
import com.brabetor.nikolayl.androidfirstapp.events.InvokeProtocolEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.BillingHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * The fragment receives purchase results and billing connection events, and also handles item taps
 * from the adapter through its delegate.
 */
class PurchaseFragment: BaseFragment(), PurchasesUpdatedListener,
    BillingClientStateListener, PurchaseAdaptor.PurchaseAdaptorDelegate {

    companion object {
        fun newInstance(): PurchaseFragment {

            val me = PurchaseFragment()

            // Sets the container id and an empty page title on the new instance before returning
            // it.
            me.CONTAINER_ID = 202
            me.PAGE_TITLE = ""

            return me
        }
    }

    // MARK: -- Instances
    private lateinit var binding: FragmentPurchaseBinding
    /**
     * Assigned only in setupService, so any access before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingHelper: BillingHelper

    private lateinit var layoutManager: WrapLinearLayoutManager
    private lateinit var purchasesAdaptor: PurchaseAdaptor

    // MARK: -- Variables
    var products = ArrayList<SkuDetails>()

    /**
     * Chooses the exit path in returnBack: true goes back through the activity, false posts an
     * InvokeProtocolEvent on the default EventBus.
     */
    var isFromHelp = false

    // MARK: -- Life
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with an inflater built from mContext, not with the inflater
        // parameter.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_purchase, container, false)

        setupViews()
        setupListeners()
        setupViewAdaptor()
        // Billing can answer at once (unavailable without the Play Store), so it starts once the list exists.
        setupService()

        return binding.root
    }

    // MARK: -- Setup

    private fun setupViews() {
        binding.toolbar.toolbarTitle.text = getString(R.string.subscription)
    }

    fun returnBack() {
        if (isFromHelp) {
            activity?.onBackPressed()
        } else {
            EventBus.getDefault().post(InvokeProtocolEvent())
        }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.restoreSubscriptions.setOnClickListener {
                // The purchases passed to the callback are not used; the renewal date is derived
                // from the loaded products list instead.
                billingHelper.checkPurchases { purchases ->
                    var date = billingHelper.getSubscriptionRenewingDate(products)
                    if (date != null) {
                        SettingsHelper.settings.paidUntil = date.time
                        SettingsHelper.saveSettings()

                        returnBack()
                    } else {
                        // With no renewal date, the subscription is cleared and the screen stays
                        // open.
                        SettingsHelper.settings.paidUntil = 0L
                        SettingsHelper.saveSettings()
                    }
                }
        }

        binding.privacyPolicy.setOnClickListener {
            activity?.let {
                Utils.invokeUrl(it, getString(R.string.link_privacy))
            }
        }
        binding.terms.setOnClickListener {
            activity?.let {
                Utils.invokeUrl(it, getString(R.string.link_terms))
            }
        }
    }

    private fun setupViewAdaptor() {
        // The adapter gets this same products instance, and getProducts clears and refills it in
        // place instead of replacing it.
        purchasesAdaptor = PurchaseAdaptor(products, this)
        layoutManager = WrapLinearLayoutManager(context)

        binding.recyclerView.apply {
            layoutManager = this@PurchaseFragment.layoutManager
            adapter = purchasesAdaptor
        }
    }

    private fun getProducts() {
        billingHelper.getProducts { _, responseList ->
            products.clear()

            if (responseList != null) {
                // With fewer than four results the list stays empty, and anything past the fourth
                // is dropped. Results [A, B, C, D] are shown as C, A, B, D.
                if (responseList.size >= 4) {
                    // Shown in a fixed order that differs from the returned one
                    products.add(responseList[2])
                    products.add(responseList[0])
                    products.add(responseList[1])
                    products.add(responseList[3])
                }
            }
            setupProductList()
        }
    }

    private fun setupProductList() {
        // If the fragment has no activity, for example after it is detached, no refresh is posted.
        activity?.runOnUiThread {
            purchasesAdaptor.notifyDataSetChanged()
        }
    }

    // MARK: -- Purchases
    private fun setupService() {
        billingHelper = BillingHelper.shared
        // With a null context, billing is not set up, but billingHelper is still assigned.
        context?.let { billingHelper.setupBilling(it, this, this) }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = result.responseCode

        when {
            // An OK code with a null purchase list does not match this branch, so it falls to else
            // and zeroes paidUntil.
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    Log.e("dev", "onPurchasesUpdated() response: $result")

                    Log.e("dev", "successful purchase...")
                    val purchasedProducts = purchase.products
                    if (purchasedProducts.isNotEmpty()) {
                        Log.i("dev", "Purchased SKU: ${purchasedProducts.first()}")

                        // Only purchases that are both PURCHASED and auto-renewing are stored,
                        // confirmed and saved. Pending ones leave the settings unchanged.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing) {
                            billingHelper.currentPuchase = purchase

                            // The completion block is empty, so the steps below run right after
                            // this call rather than inside its callback.
                            billingHelper.confirmPurchase(purchase) {

                            }

                            var date = billingHelper.getSubscriptionRenewingDate(products)

                            if (date != null) {
                                SettingsHelper.settings.paidUntil = date.time
                                SettingsHelper.saveSettings()
                            }

                            // Because this call is inside the loop, it runs once for each
                            // qualifying purchase.
                            returnBack()
                        }
                    }
                }
            }

            // A cancelled purchase also resets paidUntil to zero, just like the else branch.
            responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                SettingsHelper.settings.paidUntil = 0L
                SettingsHelper.saveSettings()
                Log.d("dev", "onPurchasesUpdated() response: User cancelled$responseCode")
            }

            else -> {
                SettingsHelper.settings.paidUntil = 0L
                SettingsHelper.saveSettings()
            }
        }
    }

    /**
     * Products are requested whatever the setup result code is.
     */
    override fun onBillingSetupFinished(p0: BillingResult) {
        getProducts()
    }

    /**
     * A lost connection is ignored, and nothing here reconnects.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun purchaseClicked(item: SkuDetails, position: Int) {
        // The activity may be null here and is passed on as it is.
        billingHelper.buyProduct(activity, item)
    }
}

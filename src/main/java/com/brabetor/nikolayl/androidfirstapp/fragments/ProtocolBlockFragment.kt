/*
 * Information screen with back, decline, registration and subscribe buttons. Back and decline both
 * go back through the activity, while registration and subscribe push the matching screen onto the
 * current tab's stack.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.FregmentProtocolBlocddkBinding

class ProtocolBlockFragment : BaseFragment() {
    companion object {
        fun newInstance(): ProtocolBlockFragment {
            return ProtocolBlockFragment().apply {
                CONTAINER_ID = 202
                PAGE_TITLE = ""
            }
        }
    }

    private lateinit var binding: FregmentProtocolBlocddkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the context's inflater; views are set up only after the binding is
        // assigned.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fregment_protocol_blocddk, container, false)
        setupViews()
        setupListeners()
        return binding.root
    }

    fun setupViews() {
        binding.toolbar.toolbarTitle.text = getString(R.string.information)
    }

    fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            // activity is null once detached, so the safe call makes a late click do nothing.
            activity?.onBackPressed()
        }

        binding.buttonDecline.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.buttonRegistrationFree.setOnClickListener {
            // Unlike the Help screen, no came-from flag is set on the pushed fragment.
            navigateToFragment(RegistrationFragment.newInstance())
        }

        binding.buttonSubscribe.setOnClickListener {
            navigateToFragment(PurchaseFragment.newInstance())
        }
    }
}

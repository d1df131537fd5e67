package com.quavobex.readerqrfromimage.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet over a data binding: inflates getLayoutId, lets the subclass bind it, then set up
 * its pager.
 */
abstract class BaseBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {
    lateinit var dataBinding: T

    abstract fun bindBinding()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViewPager()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        dataBinding.lifecycleOwner = this
        bindBinding()
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    /**
     * The screen under the sheet, told when the sheet closes.
     */
    interface ActivityResumeListener {
        fun onSheetClosed()
    }
}

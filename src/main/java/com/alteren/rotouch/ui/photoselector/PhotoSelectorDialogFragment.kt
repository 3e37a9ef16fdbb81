/*
 * Shows a dialog that offers camera and gallery choices under a title, runs the matching caller
 * callback when a label is tapped, and then dismisses itself. newInstance packs both callbacks and
 * a title resource ID into the arguments bundle. onCreate reads them back into fields, and
 * onViewCreated binds the layout and wires the labels from those fields.
 */
package com.alteren.rotouch.ui.photoselector

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.databinding.FragmentPhotoSelectorDialogBinding
import com.alteren.rotouch.ui.common.OnClickListener

class PhotoSelectorDialogFragment : BaseDialog<FragmentPhotoSelectorDialogBinding>() {

    private var cameraClickListener: OnClickListener? = null
    private var galleryClickListener: OnClickListener? = null
    /**
     * String resource ID, resolved with getString only once the view exists.
     */
    private var title: Int? = null

    companion object {
        @JvmStatic
        fun newInstance(
            galleryClickListener: OnClickListener,
            cameraClickListener: OnClickListener,
            title: Int
        ): PhotoSelectorDialogFragment {
            val fragment = PhotoSelectorDialogFragment()
            val bundle  = Bundle()
            // The callbacks travel as Parcelables in the arguments so that onCreate can recover
            // them, including after the system recreates the fragment.
            bundle.putParcelable("cameraClickListener", cameraClickListener)
            bundle.putParcelable("galleryClickListener", galleryClickListener)
            bundle.putInt("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cameraClickListener = it.getParcelable("cameraClickListener") as OnClickListener?
            galleryClickListener = it.getParcelable("galleryClickListener") as OnClickListener?
            title = it.getInt("title")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding fails, the labels below are null, so no clicks are wired and no title is set.
        binding = injectBinding(view)

        val cameraLabel = binding?.cameraLabel
        val galleryLabel = binding?.galleryLabel
        val titleLabel = binding?.titleLabel

        cameraLabel?.setOnClickListener {
            // The callback runs before dismiss is called.
            cameraClickListener?.onClickItem()
            dismiss()
        }

        galleryLabel?.setOnClickListener {
            galleryClickListener?.onClickItem()
            dismiss()
        }

        titleLabel?.text = title?.let { getString(it) }

    }

    override fun injectBinding(view: View)  = DataBindingUtil.bind<FragmentPhotoSelectorDialogBinding>(view)

    override fun getViewId() = R.layout.fragment_photo_selector_dialog
}

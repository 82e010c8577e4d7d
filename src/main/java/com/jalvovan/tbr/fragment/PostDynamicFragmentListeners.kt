package com.jalvovan.tbr.fragment

import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.SeletctPhotoAdapter
import com.jalvovan.tbr.bean.ConfigBean
import com.jalvovan.tbr.bean.UpPhotoBean
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.PositionUtils
import com.mibeto.huichao.addresspickerlibrary.InitAreaTask
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.json.JSONObject

/** The send result: 0 closes the screen with RESULT_OK, anything else shows the server's message. */
internal class SendWorldObserve(private val fragment: PostDynamicFragment) : Observer<Int> {
    override fun onChanged(type: Int?) {
        fragment.dissDialog()
        if (type == 0) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.requireContext(), fragment.model!!.msgs, Toast.LENGTH_SHORT).show()
        }
    }
}

/** A position fix is turned into an address (adcode) by the reverse geocoder. */
internal class PostDynamicLocationListener(private val fragment: PostDynamicFragment) : LocationListener {
    override fun onLocationChanged(location: Location) {
        fragment.latitude = location.latitude
        fragment.longitude = location.longitude
        fragment.model!!.toBaiduLocation(location.latitude, location.longitude)
    }
}

/** The location permissions' answer: locating asks again on tap. */
internal object PermissionResultCallback : Function3<Set<String>, Set<String>, Set<String>, Unit> {
    override fun invoke(granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) {}
}

/** Starts locating once until the position is cleared (add 1 = locating or located). */
internal class PositionClickListener(private val fragment: PostDynamicFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.add == 1) return
        PositionUtils.registerLocation(fragment.requireContext(), fragment.locationListener)
        fragment.requireView().findViewById<TextView>(R.id.iv_position).text = "定位中"
        fragment.add = 1
    }
}

/** Tiles: delete drops one (the add tile comes back), the add tile opens the picker, others the preview. */
internal class PhotoItemClickListener(private val fragment: PostDynamicFragment) : SeletctPhotoAdapter.OnClickListeners {
    override fun Delete(position: Int) {
        val list = fragment.photolist
        list.removeAt(position)
        if (list.none { it.url == "" }) list.add(UpPhotoBean(null, "", null, null, null, null))
        fragment.adapter!!.notifyDataSetChanged()
    }

    override fun Opens(position: Int, item: String, photoList: ArrayList<UpPhotoBean>) {
        val urls = ArrayList(photoList.map { it.url })
        if (item == "") fragment.startImagePicker(urls)
        else ImagePicker.getInstance().startLiuLang(urls, fragment.requireActivity(), position)
    }
}

/** An upload's end: the tile with that key gets its media url (state 0) or shows the failure (state 2). */
internal class QiniuCompletionHandler(private val fragment: PostDynamicFragment) : UpCompletionHandler {
    override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
        val index = fragment.photolist.indexOfFirst { it.key == key }
        if (index < 0) return
        val photo = fragment.photolist[index]
        if (info.isOK) {
            photo.upUrl = "https://media.example/$key"
            photo.state = 0
        } else {
            photo.state = 2
        }
        fragment.adapter!!.notifyItemChanged(index)
    }
}

/** The address data is only kept for the picker; nothing waits for it. */
internal class AddressLoadingListener : InitAreaTask.onLoadingAddressListener {
    override fun onLoadFinished() {}
}

/** The switch config is not asked for on this screen's view model, so nothing arrives here. */
internal object SwitcherConfigObserver : Observer<ConfigBean> {
    override fun onChanged(config: ConfigBean?) {}
}

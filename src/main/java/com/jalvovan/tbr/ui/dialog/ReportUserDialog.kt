/*
 * Dialog for reporting a user: it shows a text field and keeps a length counter in the state view
 * model. On OK it sends the target ID from its arguments, together with the typed content, to the
 * request view model. Any emitted result shows a toast and closes the dialog. Instances are meant
 * to be made with newInstance so that the "tid" argument exists.
 */
package com.jalvovan.tbr.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.request.ReportUserRequestViewModel
import com.jalvovan.tbr.bridge.state.ReportUserViewModel
import com.jalvovan.tbr.ui.base.BaseDialogFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig

class ReportUserDialog : BaseDialogFragment() {

    private val mReportUserRequestViewModel: ReportUserRequestViewModel by viewModels()

    /**
     * Assigned in initViewModel; as a lateinit it throws if getDataBindingConfig or a click reads
     * it before that assignment.
     */
    private lateinit var mReportUserViewModel: ReportUserViewModel

    override fun initViewModel() {
        mReportUserViewModel = getFragmentViewModel(ReportUserViewModel::class.java)
    }

    override fun addObserver() {
        // Every emitted result is treated as success; the observer never inspects the response
        // body.
        mReportUserRequestViewModel.reportUserResult.observe(this, Observer<ConResponseBean<String>> { result ->
            showShortToast("举报成功")
            dismissAllowingStateLoss()
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 and 3 are the generated binding variable ids for the click proxy and the text watcher
        return DataBindingConfig(R.layout.dialog_report_user, mReportUserViewModel)
                .addBindingParam(8, ClickProxy())
                .addBindingParam(3, OnTextChangeListener())
    }

    /**
     * Focuses the report field and opens the soft keyboard as soon as the view is set up.
     */
    override fun initView() {
        val editText = requireView().findViewById<EditText>(R.id.et_report_content)
        editText.requestFocus()
        KeyboardUtils.showSoftInput()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes the keyboard that initView opened, so it does not stay up after the dialog is
        // gone.
        KeyboardUtils.hideSoftInput(requireView())
    }

    inner class ClickProxy {
        fun clickOk() {
            // A missing "tid" becomes an empty string and null content becomes empty, so the
            // request always receives non-null strings.
            mReportUserRequestViewModel.requestReportUser(requireArguments().getString("tid", ""), mReportUserViewModel.reportContent.get() ?: "")
        }

        fun clickCancel() {
            dismissAllowingStateLoss()
        }
    }

    inner class OnTextChangeListener : TextWatcher {


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Writes the counter as "length/100"; for example, 12 characters gives "12/100". The
            // 100 is only displayed and is not enforced here.
            mReportUserViewModel.reportContentLength.set("${s.length}/100")
        }
    }

    companion object {
        fun newInstance(tid: String): ReportUserDialog {
            val bundle = Bundle()
            bundle.putString("tid", tid)
            val reportUserDialog = ReportUserDialog()
            reportUserDialog.arguments = bundle
            return reportUserDialog
        }
    }
}

package com.lansanex.yiboapp.forum

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.lansanex.yiboapp.databinding.FragmentQuillWebBinding
import org.json.JSONTokener

/**
 * The article editor: an editable page in a WebView. It tells the callback whether the content is empty
 * as the member types, and hands its HTML over when getEditorHtml() asks. A copy that the system
 * restores through the no-argument constructor has no callback; its page replaces it with a new editor at once.
 */
class QuillWebViewFragment(private val callBack: QuillCallBack? = null) : Fragment() {
    private var binding: FragmentQuillWebBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuillWebBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.root.settings.javaScriptEnabled = true
        binding.root.addJavascriptInterface(object {
            @JavascriptInterface
            fun onContentChanged(isEmpty: Boolean) {
                binding.root.post { callBack?.postBtnClickable(isEmpty) }
            }
        }, "editorBridge")
        binding.root.loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null)
        return binding.root
    }

    fun getEditorHtml() {
        binding?.root?.evaluateJavascript("document.getElementById('editor').innerHTML") { json ->
            callBack?.postEditorHtml(JSONTokener(json).nextValue() as? String ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object {
        const val EDITOR_PAGE = """<html><head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
<body style="margin:0"><div id="editor" contenteditable="true" style="min-height:100vh;padding:12px;outline:none"></div>
<script>var e=document.getElementById('editor');
e.addEventListener('input',function(){editorBridge.onContentChanged(e.innerText.trim().length==0);});</script></body></html>"""
    }
}

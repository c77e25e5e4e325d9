/*
 * Base fragment that fixes the setup and teardown order for subclasses. The host activity becomes
 * the item listener and the presenter is created before the layout is inflated. Data and views are
 * set up once the view exists. On destroy, views are unbound before resources are released.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adobe.external.base.BaseActivity

abstract class BaseFragment : Fragment(), MessageView {
    lateinit var onGameBoxItemListener: OnGameBoxItemListener

    abstract fun getLayoutId(): Int
    abstract fun initPresenter()
    abstract fun initState(savedState: Bundle?)
    abstract fun initData(savedState: Bundle?)
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun unbindViews()
    abstract fun releaseResources()

    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity must be both a BaseActivity and an OnGameBoxItemListener, or these
        // casts throw when the view is created.
        onGameBoxItemListener = baseActivity as OnGameBoxItemListener
        initPresenter()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data loads before views are set up. Saved state is applied after views exist but before
        // listeners are attached.
        initData(savedInstanceState)
        setupViews()
        initState(savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        unbindViews()
        releaseResources()
        super.onDestroyView()
    }

    /**
     * Messages are ignored unless a subclass overrides this.
     */
    override fun showMessage(message: String) {

    }
}

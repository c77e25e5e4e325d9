package com.adobe.external.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jack.blacksmith.y8.R

/**
 * Host of the app's BaseFragments: they are shown in its R.id.container.
 */
abstract class BaseActivity : AppCompatActivity() {

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}

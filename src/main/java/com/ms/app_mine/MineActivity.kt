/*
 * Hosts the mine screen by setting the activity layout and then putting a new MineFragment into
 * its frame container.
 */
package com.ms.app_mine

import com.kb.common.BaseActivity
import com.ms.app_mine.ui.MineFragment

class MineActivity : BaseActivity() {

    override public fun setContentLayout() {
        setContentView(R.layout.activity_mine)
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, MineFragment()).commit()
    }

}

/*
 * Hosts MainFragment directly in the activity's content frame.
 */
package com.branevan.page_mksj.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.branevan.page_mksj.fragment.MainFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores MainFragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MainFragment())
                .commit()
        }
    }

}

package com.jalvovan.tbr.ui.navigation

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph in containerId, each keeping its own back stack; the bottom
 * navigation shows the host whose graph id equals the selected item id and detaches the others.
 * Returns the NavController of the shown host.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val graphIdToTag = SparseArray<String>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = host.navController.graph.id
        graphIdToTag.put(graphId, tag)
        if (host.navController.handleDeepLink(intent) && selectedItemId != graphId) {
            selectedItemId = graphId
        }
    }
    if (graphIdToTag.indexOfKey(selectedItemId) < 0) selectedItemId = graphIdToTag.keyAt(0)

    fun show(graphId: Int) {
        val shownTag = graphIdToTag[graphId]
        val transaction = fragmentManager.beginTransaction()
        var shown: NavHostFragment? = null
        for (i in 0 until graphIdToTag.size()) {
            val host = fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i)) as NavHostFragment
            if (graphIdToTag.valueAt(i) == shownTag) {
                transaction.attach(host).setPrimaryNavigationFragment(host)
                shown = host
            } else {
                transaction.detach(host)
            }
        }
        transaction.setReorderingAllowed(true).commitNow()
        selectedNavController.value = shown!!.navController
    }
    show(selectedItemId)

    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved || graphIdToTag.indexOfKey(item.itemId) < 0) {
            false
        } else {
            if (selectedNavController.value?.graph?.id != item.itemId) show(item.itemId)
            true
        }
    }
    // Selecting the shown tab again goes back to the start of its graph.
    setOnNavigationItemReselectedListener { item ->
        val controller = (fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment).navController
        controller.popBackStack(controller.graph.startDestination, false)
    }
    return selectedNavController
}

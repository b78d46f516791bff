/*
 * Process-wide registry kept in a companion object: notify passes an int model to each registered
 * observer in the order they were added, and adding the same observer twice makes it called twice.
 */
package com.ms.basewidget.widget

class BottomBarModelChangeObservable {
    companion object {
        private val observables = mutableListOf<BottomBarModelChangeObserver>()
        fun addObserver(observer: BottomBarModelChangeObserver) {
            observables.add(observer)
        }

        fun removeObserver(observer: BottomBarModelChangeObserver) {
            observables.remove(observer)
        }

        fun notify(model: Int) {
            observables.forEach {
                it.onModelChanged(model)
            }
        }
    }
}

/*
 * Exposes a string list as read-only LiveData; postItems uses postValue, so any thread may call
 * it, and a null list is posted as it is.
 */
package app.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StringListViewModel : ViewModel() {

    private val items = MutableLiveData<List<String>>()

    val listItems : LiveData<List<String>>
        get() = items

    fun postItems(list: List<String>?) {
        items.postValue(list)
    }

}

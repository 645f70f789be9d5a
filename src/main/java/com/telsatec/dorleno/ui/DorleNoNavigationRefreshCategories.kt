/*
 * Reloads category settings from the repository into shared Compose state, then increments
 * syncTrigger so observers of that counter react.
 */
package com.telsatec.dorleno.ui

import androidx.compose.runtime.MutableState
import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.ToyRepository
import kotlinx.coroutines.CoroutineScope

class DorleNoNavigationRefreshCategories(
    private val repository: ToyRepository,
    private val categoriesSettings: MutableState<List<CategorySetting>>,
    private val syncTrigger: MutableState<Int>
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        // Settings are written before the counter changes, so observers see fresh categories.
        categoriesSettings.value = repository.getCategorySettings()
        // Returns the trigger value from before the increment
        return syncTrigger.value++
    }
}

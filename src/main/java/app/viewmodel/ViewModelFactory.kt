/*
 * Lets ViewModelProvider build ViewModels by resolving the stored class, qualifier and parameters
 * from a Koin scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter
class ViewModelFactory<out T: ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameter<out T>
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the result is cast unchecked to the requested type.
        return scope.get(parameters.clazz, parameters.qualifier,parameters.parameters) as T
    }
}

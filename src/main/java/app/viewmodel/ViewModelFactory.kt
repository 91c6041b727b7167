package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.Scope
import app.di.ViewModelParameters

class ViewModelFactory<out T: ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameters<out T>
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. The scope resolves parameters.clazz, so the unchecked cast
        // assumes that class matches the requested one.
        return scope.get(parameters.clazz, parameters.qualifier,parameters.parameters) as T
    }
}

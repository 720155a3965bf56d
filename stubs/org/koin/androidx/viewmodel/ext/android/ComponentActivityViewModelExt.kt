// Stand-in for the 5-argument ComponentActivity.getViewModel that ActivityItemViewModelProvider calls and no served
// Koin has: it hands on to Koin 3.1.2's own Koin.getViewModel with the same arguments.
package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T : ViewModel> ComponentActivity.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = getKoin().getViewModel(qualifier, state, owner, clazz, parameters)

/*
 * Wraps Koin's getViewModel lookup in a function object so an activity can produce its
 * ItemViewModel on demand. Each call passes the stored qualifier, state supplier, owner supplier
 * and parameter supplier straight through, with ItemViewModel as the requested class.
 */
package com.example.chatdiary.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.example.chatdiary.viewModels.ItemViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ActivityItemViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        activity.getViewModel(qualifier, state, owner, ItemViewModel::class, parameters)
}

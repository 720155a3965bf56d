/*
 * Koin module that builds ItemViewModel, resolving its constructor argument from other Koin
 * definitions.
 */
package com.example.chatdiary.di

import com.example.chatdiary.viewModels.ItemViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    viewModel<ItemViewModel> { ItemViewModel(get()) }
}

package com.pelnelor.core.viewModels.factory

/**
 * A generic abstract factory to manage a ViewModel and allow multiple instances of it to be used.
 */
abstract class FactoryViewModel<T> {
    /**
     * Pairs a view model with an instantiation count, which defaults to 1 when a container is
     * created.
     */
    data class ViewModelContainer<T>(
        var instantiation: Int = 1,
        val viewModel: T
    )

    /**
     * Instantiate a ViewModel depending on a given key. A ViewModel returned previously for this key
     * will be returned.
     *
     * @param key The key used to map a ViewModel
     *
     * @return A ViewModel that is unique to the given key
     */
    abstract fun instantiate(key: String): T

    /**
     * Free the memory allocated by the ViewModel relative to the given key.
     *
     * @param key The key used to map a ViewModel
     */
    abstract fun abolishInstance(key: String)
}

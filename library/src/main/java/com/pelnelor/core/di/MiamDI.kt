/*
 * Creates the module's shared notifiers, data sources, repositories, stores, services and view
 * models, and keeps one instance of each for the life of the process. Each property uses Kotlin's
 * default `lazy`, which is synchronized, so the first read runs its initializer once even when
 * threads race, and later reads get the cached value. Dependencies are resolved by reading other
 * properties inside an initializer, so declaration order does not matter. For example, reading
 * basketRepository builds client, which builds userStore and pointOfSaleStore, and then
 * basketDataSource and recipeDataSource. The subscription properties reach into Sdk.instance, so
 * they rely on the Sdk being available when they are first read.
 */
package com.pelnelor.core.di

import com.pelnelor.core.data.datasource.BasketDataSource
import com.pelnelor.core.data.datasource.BasketDataSourceImp
import com.pelnelor.core.data.datasource.BasketEntryDataSource
import com.pelnelor.core.data.datasource.BasketEntryDataSourceImp
import com.pelnelor.core.data.datasource.Client
import com.pelnelor.core.data.datasource.ItemDataSource
import com.pelnelor.core.data.datasource.ItemDataSourceImp
import com.pelnelor.core.data.datasource.PackageDataSource
import com.pelnelor.core.data.datasource.PackageDataSourceImp
import com.pelnelor.core.data.datasource.PointOfSaleDataSource
import com.pelnelor.core.data.datasource.PointOfSaleDataSourceImp
import com.pelnelor.core.data.datasource.PricingDataSource
import com.pelnelor.core.data.datasource.PricingDataSourceImp
import com.pelnelor.core.data.datasource.RecipeDataSource
import com.pelnelor.core.data.datasource.RecipeDataSourceImp
import com.pelnelor.core.data.datasource.RecipeLikeDataSource
import com.pelnelor.core.data.datasource.RecipeLikeDataSourceImp
import com.pelnelor.core.data.datasource.SponsorBlockDataSource
import com.pelnelor.core.data.datasource.SponsorBlockDataSourceImp
import com.pelnelor.core.data.datasource.SponsorDataSource
import com.pelnelor.core.data.datasource.SponsorDataSourceImp
import com.pelnelor.core.data.datasource.SupplierDataSource
import com.pelnelor.core.data.datasource.SupplierDataSourceImp
import com.pelnelor.core.data.datasource.TagDataSource
import com.pelnelor.core.data.datasource.TagDataSourceImp
import com.pelnelor.core.data.repository.SponsorBlockRepository
import com.pelnelor.core.data.repository.SponsorBlockRepositoryImp
import com.pelnelor.core.data.repository.basket.BasketRepositoryImp
import com.pelnelor.core.data.repository.basketEntry.BasketEntryRepositoryImp
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.data.repository.item.ItemRepositoryImp
import com.pelnelor.core.data.repository.like.RecipeLikeRepositoryImp
import com.pelnelor.core.data.repository.package_.PackageRepositoryImp
import com.pelnelor.core.data.repository.pointOfSale.PointOfSaleRepositoryImp
import com.pelnelor.core.data.repository.price.PricingRepositoryImp
import com.pelnelor.core.data.repository.recipe.GuestByRecipeRepository
import com.pelnelor.core.data.repository.recipe.GuestByRecipeRepositoryImp
import com.pelnelor.core.data.repository.recipe.RecipeRepositoryImp
import com.pelnelor.core.data.repository.recipeJourney.RecipeJourneyRepository
import com.pelnelor.core.data.repository.recipeJourney.RecipeJourneyRepositoryImp
import com.pelnelor.core.data.repository.sponsor.SponsorRepository
import com.pelnelor.core.data.repository.sponsor.SponsorRepositoryImp
import com.pelnelor.core.data.repository.supplier.SupplierRepositoryImp
import com.pelnelor.core.data.repository.tag.TagsRepositoryImp
import com.pelnelor.core.init.Sdk
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.analytics.AnalyticsNotifier
import com.pelnelor.core.notifier.availability.AvailabilityNotifier
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.notifier.basket.BasketNotifier
import com.pelnelor.core.notifier.preferences.PreferencesNotification
import com.pelnelor.core.notifier.preferences.PreferencesNotifier
import com.pelnelor.core.notifier.recipeCount.RecipeCountNotifier
import com.pelnelor.core.notifier.toaster.ToasterNotification
import com.pelnelor.core.notifier.toaster.ToasterNotifier
import com.pelnelor.core.notifier.user.UserNotification
import com.pelnelor.core.notifier.user.UserNotifier
import com.pelnelor.core.services.AnalyticEvent
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.RouteService
import com.pelnelor.core.services.UserPreferences
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.LikeStore
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.UserStore
import com.pelnelor.core.store.UserStoreImpl
import com.pelnelor.core.store.availability.AvailabilityStoreImp
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.store.basket.BasketStoreImp
import com.pelnelor.core.store.basketComparator.BasketComparatorStore
import com.pelnelor.core.store.basketComparator.BasketComparatorStoreImp
import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber
import com.pelnelor.core.viewModels.filter.FilterInstance
import com.pelnelor.core.viewModels.filter.FilterInstanceType
import com.pelnelor.core.viewModels.filter.FilterViewModel
import com.pelnelor.core.viewModels.preferences.SingletonPreferencesViewModel

/// MiamDI instantiate dependency by lazy to avoid creating uninitialized instances
internal object MiamDI {
    // Sdk instance required to initialize the lazy variable 'subscriptions'
    internal val sdk by lazy { Sdk.instance }

    // Subscriptions, taken from the Sdk
    internal val subscriptions by lazy { sdk.subscriptions }

    //
    // Notifiers
    //
    internal val analyticsNotifier: Notifier<AnalyticEvent> by lazy { AnalyticsNotifier() }
    internal val availabilityNotifier: Notifier<Boolean> by lazy { AvailabilityNotifier() }
    internal val basketNotifier: Notifier<BasketNotification> by lazy { BasketNotifier() }
    /**
     * This initializer reads basketNotifier, so that instance is built first if needed, and
     * recipeCountNotifier holds the same basketNotifier object that every other caller of this
     * object sees.
     */
    internal val recipeCountNotifier: Notifier<Int> by lazy { RecipeCountNotifier(basketNotifier) }
    internal val toasterNotifier: Notifier<ToasterNotification> by lazy { ToasterNotifier() }
    internal val userNotifier: Notifier<UserNotification> by lazy { UserNotifier() }
    internal val preferencesNotifier: Notifier<PreferencesNotification> by lazy { PreferencesNotifier() }

    //
    // Subscribers and Publishers
    //
    internal val basketPublisher: BasketPublisher by lazy { subscriptions.basketPublisher }
    /**
     * The publisher and subscriber are not created here: each is taken from sdk.subscriptions, so
     * the first read of either goes through subscriptions and then sdk. If that chain throws,
     * `lazy` caches nothing and the next read tries again.
     */
    internal val basketSubscriber: BasketSubscriber by lazy { subscriptions.basketSubscriber }

    //
    // Services
    //
    val routeService: RouteService by lazy { RouteService() }
    internal val userPreferences: UserPreferences by lazy { UserPreferences() }
    /**
     * routeService and analyticsService carry no visibility modifier, but they are members of an
     * internal object, so code outside the module still cannot reach them.
     */
    val analyticsService: Analytics by lazy { Analytics() }

    //
    // Data Sources
    //
    private val client: Client by lazy { Client(userStore, pointOfSaleStore) }

    /**
     * Every data source below is built with the single client instance. Through that client they
     * all share the same userStore and pointOfSaleStore.
     */
    private val basketDataSource: BasketDataSource by lazy { BasketDataSourceImp(client) }
    private val basketEntryDataSource: BasketEntryDataSource by lazy {
        BasketEntryDataSourceImp(client)
    }
    private val packageDataSource: PackageDataSource by lazy { PackageDataSourceImp(client) }
    private val pointOfSaleDataSource: PointOfSaleDataSource by lazy {
        PointOfSaleDataSourceImp(client)
    }
    private val pricingDataSource: PricingDataSource by lazy { PricingDataSourceImp(client) }
    private val recipeDataSource: RecipeDataSource by lazy { RecipeDataSourceImp(client) }
    private val recipeLikeDataSource: RecipeLikeDataSource by lazy {
        RecipeLikeDataSourceImp(client)
    }
    private val sponsorBlockDataSource: SponsorBlockDataSource by lazy {
        SponsorBlockDataSourceImp(client)
    }
    private val supplierDataSource: SupplierDataSource by lazy { SupplierDataSourceImp(client) }
    private val tagDataSource: TagDataSource by lazy { TagDataSourceImp(client) }
    private val sponsorDataSource: SponsorDataSource by lazy { SponsorDataSourceImp(client) }
    private val itemDataSource: ItemDataSource by lazy { ItemDataSourceImp(client) }

    //
    // Repositories
    //
    internal val basketRepository: BasketRepositoryImp by lazy {
        // This is the only repository here built from two data sources. The recipeDataSource it
        // receives is the same object passed to recipeRepository, so both repositories work
        // through one instance.
        BasketRepositoryImp(
            basketDataSource = basketDataSource, recipeDataSource = recipeDataSource
        )
    }
    internal val basketEntryRepository: BasketEntryRepositoryImp by lazy {
        BasketEntryRepositoryImp(basketEntryDataSource = basketEntryDataSource)
    }
    internal val packageRepository: PackageRepositoryImp by lazy {
        PackageRepositoryImp(packageDataSource = packageDataSource)
    }
    internal val pointOfSaleRepository: PointOfSaleRepositoryImp by lazy {
        PointOfSaleRepositoryImp(pointOfSaleDataSource = pointOfSaleDataSource)
    }
    val pricingRepository: PricingRepositoryImp by lazy {
        PricingRepositoryImp(priceDataSource = pricingDataSource)
    }
    val recipeRepository: RecipeRepositoryImp by lazy {
        RecipeRepositoryImp(recipeDataSource = recipeDataSource)
    }
    internal val recipeLikeRepository: RecipeLikeRepositoryImp by lazy {
        RecipeLikeRepositoryImp(recipeLikeDataSource = recipeLikeDataSource)
    }
    internal val supplierRepository: SupplierRepositoryImp by lazy {
        SupplierRepositoryImp(supplierDataSource = supplierDataSource)
    }
    internal val tagsRepository: TagsRepositoryImp by lazy {
        TagsRepositoryImp(tagDataSource = tagDataSource)
    }
    internal val sponsorBlockRepository: SponsorBlockRepository by lazy {
        SponsorBlockRepositoryImp(sponsorBlockDataSource = sponsorBlockDataSource)
    }
    /**
     * itemRepository receives the same pointOfSaleStore that client holds, so item lookups and
     * data-source calls see one point-of-sale state. Reading it also builds environment if that
     * has not happened yet.
     */
    internal val itemRepository: ItemRepository by lazy {
        ItemRepositoryImp(
            posStore = pointOfSaleStore,
            itemDataSource = itemDataSource,
            environment = environment
        )
    }
    internal val recipeJourneyRepository: RecipeJourneyRepository by lazy {
        // recipeJourneyRepository takes no constructor arguments, so reading it builds nothing
        // else in this object.
        RecipeJourneyRepositoryImp()
    }
    internal val sponsorRepository: SponsorRepository by lazy {
        SponsorRepositoryImp(sponsorDataSource = sponsorDataSource)
    }
    internal val guestByRecipeRepository: GuestByRecipeRepository by lazy {
        // Like recipeJourneyRepository, guestByRecipeRepository is built without arguments and
        // pulls in no other property here.
        GuestByRecipeRepositoryImp()
    }

    //
    // Store
    //
    internal val availabilityStore: AvailabilityStoreImp by lazy {
        // These store instances come from an initialise() call on the type rather than a
        // constructor. The `lazy` wrapper still calls it only once and caches whatever it returns.
        AvailabilityStoreImp.initialise()
    }
    internal val basketComparatorStore: BasketComparatorStore by lazy {
        BasketComparatorStoreImp.initialise()
    }
    /**
     * basketStore is typed as the BasketStore interface, so callers here cannot reach anything
     * specific to BasketStoreImp.
     */
    internal val basketStore: BasketStore by lazy { BasketStoreImp.initialise() }
    internal val likeStore: LikeStore by lazy { LikeStore() }
    /**
     * pointOfSaleStore is read by both client and itemRepository. Whichever of them is built first
     * triggers its creation, and both then hold the same object.
     */
    internal val pointOfSaleStore: PointOfSaleStore by lazy { PointOfSaleStore() }
    /**
     * userStore is exposed as the UserStore interface while being built as UserStoreImpl. Because
     * client reads it, building any data source creates it.
     */
    internal val userStore: UserStore by lazy { UserStoreImpl() }
    internal val mealPlannerStore: MealPlannerStore by lazy { MealPlannerStore() }

    //
    // Environment
    //
    internal val environment: Environment by lazy { Environment() }

    //
    // ViewModels
    //
    val preferencesViewModel: SingletonPreferencesViewModel by lazy {
        // Callers that read preferencesViewModel all get the one instance held here, and it is
        // never recreated for the life of the process.
        SingletonPreferencesViewModel()
    }
    internal val recipeFilterViewModel: FilterViewModel by lazy {
        // The catalog filter and the meal planner filter below are built from different
        // FilterInstanceType values. As a result, each of the two properties holds its own view
        // model object, created the first time that property is read.
        FilterInstance(FilterInstanceType.CATALOG).getViewModel()
    }
    internal val mealPlannerRecipeFilterViewModel: FilterViewModel by lazy {
        // Reading recipeFilterViewModel does not create this view model, and reading this one does
        // not create the catalog view model, because each lazy initializer runs on its own.
        FilterInstance(FilterInstanceType.MEAL_PLANNER).getViewModel()
    }
}

/*
 * Supplies the search results adapter binding straight from the module, with no other
 * dependencies. Each get() calls provideOmniSearchResultsRecyclerViewAdapter once more, so every
 * call yields a distinct adapter.
 */
package com.daltetra.di.module;

import com.daltetra.ui.components.search.omnioverlay.OmniSearchResultsRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory implements Factory<OmniSearchResultsRecyclerViewAdapter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OmniSearchResultsRecyclerViewAdapter get() {
    return provideInstance(module);
  }

  /**
   * Static path to the same result as get(), needing only the module.
   */
  public static OmniSearchResultsRecyclerViewAdapter provideInstance(ApplicationModule module) {
    return proxyProvideOmniSearchResultsRecyclerViewAdapter(module);
  }

  public static ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideOmniSearchResultsRecyclerViewAdapterFactory(module);
  }

  /**
   * The module method cannot legally return null here; a null fails immediately with the given
   * message.
   */
  public static OmniSearchResultsRecyclerViewAdapter proxyProvideOmniSearchResultsRecyclerViewAdapter(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOmniSearchResultsRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

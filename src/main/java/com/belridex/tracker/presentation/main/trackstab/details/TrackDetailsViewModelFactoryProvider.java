/*
 * Public entry for building TrackDetailsViewModelFactory, whose constructor is package-private,
 * from a repository Provider.
 */
package com.belridex.tracker.presentation.main.trackstab.details;

import com.belridex.tracker.data.repository.TrackRepository;

public final class TrackDetailsViewModelFactoryProvider {
  
  public static TrackDetailsViewModelFactory newInstance(javax.inject.Provider<TrackRepository> repository) {
    return new TrackDetailsViewModelFactory(repository);
  }
}

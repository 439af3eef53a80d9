/*
 * Builds a separate RemoveFavoriteUseCase for each get() call from the FavouriteRepository the
 * held provider yields; newInstance performs the same construction without a provider.
 */
package com.telnedex.beymen.v2.data.model.usecase;

import com.telnedex.beymen.v2.data.repository.FavouriteRepository;

import javax.inject.Provider;

public final class RemoveFavoriteUseCase_Factory implements Provider {
  private final Provider<FavouriteRepository> repositoryProvider;

  public RemoveFavoriteUseCase_Factory(Provider<FavouriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFavoriteUseCase get() {
    // Because the provider is queried every time, whether instances share a repository depends
    // only on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFavoriteUseCase_Factory create(
      Provider<FavouriteRepository> repositoryProvider) {
    return new RemoveFavoriteUseCase_Factory(repositoryProvider);
  }

  public static RemoveFavoriteUseCase newInstance(FavouriteRepository repository) {
    return new RemoveFavoriteUseCase(repository);
  }
}

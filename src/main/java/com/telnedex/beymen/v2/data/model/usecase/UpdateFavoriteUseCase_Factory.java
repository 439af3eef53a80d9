/*
 * Returns a new UpdateFavoriteUseCase per get(), passing in the FavouriteRepository obtained from
 * the stored provider; create makes the factory and newInstance the use case.
 */
package com.telnedex.beymen.v2.data.model.usecase;

import com.telnedex.beymen.v2.data.repository.FavouriteRepository;

import javax.inject.Provider;

public final class UpdateFavoriteUseCase_Factory implements Provider {
  private final Provider<FavouriteRepository> repositoryProvider;

  public UpdateFavoriteUseCase_Factory(Provider<FavouriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFavoriteUseCase get() {
    // Each call fetches the repository anew rather than reusing one, so sharing follows the
    // provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateFavoriteUseCase_Factory create(
      Provider<FavouriteRepository> repositoryProvider) {
    return new UpdateFavoriteUseCase_Factory(repositoryProvider);
  }

  public static UpdateFavoriteUseCase newInstance(FavouriteRepository repository) {
    return new UpdateFavoriteUseCase(repository);
  }
}

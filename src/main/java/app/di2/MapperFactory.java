/*
 * Builds a Mapper from a MapperSource through MapperModule's provideMapper. get() fetches the
 * source from the stored provider each time. It then delegates to the static provideInstance.
 */
package app.di2;

import mappersource.MapperSource;
import mapper.Mapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class MapperFactory implements Factory<Mapper> {
    public final InstanceProvider<MapperSource> provider;

    public MapperFactory(InstanceProvider<MapperSource> provider) {
        this.provider = provider;
    }

    public static MapperFactory create(InstanceProvider<MapperSource> provider) {
        return new MapperFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideMapper returns null.
     */
    public static Mapper provideInstance(MapperSource dependency) {
        return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMapper(dependency));
    }

    @Override
    public Mapper get() {
        return provideInstance(this.provider.get());
    }
}

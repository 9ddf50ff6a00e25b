// Stand-in for Forge's ForgeConfigSpec: values read from the night-config Config the game sets on it.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.List;
import java.util.function.*;

public class ForgeConfigSpec {
    private Config config = Config.inMemory();

    public void setConfig(Config config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String... comment) { return this; }

        // An absent list gives the default; elements failing the validator are left out.
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path,
                Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return () -> spec.config.<List<?>>getOrElse(path, defaultSupplier::get).stream()
                    .filter(elementValidator).map(element -> (T) element).toList();
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public interface ConfigValue<T> {
        T get();
    }
}

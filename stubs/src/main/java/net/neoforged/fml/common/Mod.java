// Stand-in for NeoForge's @Mod.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.*;
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    Dist[] dist() default {};
}

package app.graph;

import app.graph.tree.ImageStyle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named realizer configurations.
 * <p>
 * Each configuration bundles a set of style objects, which are looked up by
 * their style class.
 * </p>
 * 
 * @see RealizerConfig
 */
public final class RealizerRegistry {
	/**
	 * Not stored in configs, so "DEFAULT" is not in getConfigNames() and getConfig("DEFAULT")
	 * throws unless a configuration is registered under that name.
	 */
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
	Map configs = new HashMap();
	/**
	 * Live read-only view of the keys of configs, so it follows later register and remove calls
	 * without being rebuilt.
	 */
	Set configNames = Collections. unmodifiableSet(configs.keySet());
	
	
	public RealizerRegistry() {
	}
	
	
	public Map newMap() {
		return new HashMap();
	}
	
	public void register(String name, Map styles) {
		// An existing name is replaced by a new object. Realizers holding the old object keep it
		// until applyConfig is called for them again.
		configs.put(name, buildConfig(name, styles));
	}
	
	/**
	 * Returns null for an unknown configuration name, for a style class not listed below, or for a
	 * style absent from the registered map. Matching is by exact class, so a subclass of a listed
	 * style yields null.
	 */
	public Object getValue(String configName, Class styleClass) {
		RealizerConfig config = (RealizerConfig) configs.get(configName);
		if (config == null) {
			return null;
		}
		if (styleClass == PathStyle.class) {
			return config.pathStyle;
		}
		if (styleClass == LineStyle.class) {
			return config.lineStyle;
		}
		if (styleClass == ArrowStyle.class) {
			return config.arrowStyle;
		}
		if (styleClass == FillStyle.class) {
			return config.fillStyle;
		}
		if (styleClass == LabelStyle.class) {
			return config.labelStyle;
		}
		if (styleClass == ShapeStyle.class) {
			return config.shapeStyle;
		}
		if (styleClass == ColorStyle.class) {
			return config.colorStyle;
		}
		if (styleClass == FontStyle.class) {
			return config.fontStyle;
		}
		if (styleClass == TextStyle.class) {
			return config.textStyle;
		}
		if (styleClass == BorderStyle.class) {
			return config.borderStyle;
		}
		if (styleClass == ShadowStyle.class) {
			return config.shadowStyle;
		}
		if (styleClass == ImageStyle.class) {
			return config.imageStyle;
		}
		if (styleClass == PaintStyle.class) {
			return config.paintStyle;
		}
		if (styleClass == GeometryStyle.class) {
			return config.geometryStyle;
		}
		if (styleClass == Decoration.class) {
			return config.decoration;
		}
		if (styleClass == Visibility.class) {
			return config.visibility;
		}
		if (styleClass == UserData.class) {
			return config.userData;
		}
		return null;
	}
	
	RealizerConfig getDefaultConfig() {
		return defaultConfig;
	}
	
	/**
	 * Returns the configuration registered under the given name.
	 * @return the registered configuration
	 * @param configurationName the name of the configuration
	 * @throws IllegalArgumentException if no such configuration exists
	 * @see RealizerRegistry#getConfigNames() getConfigNames
	 */
	RealizerConfig getConfig(String configurationName) {
		RealizerConfig config = (RealizerConfig) configs.get(configurationName);
		if (config == null) {
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""+configurationName+"\"");
		}
		return config;
	}
	public void applyConfig(NodeRealizer r, String config) {
		RealizerConfig conf = getConfig(config);
		// Identity check: the update runs only when the realizer holds a different object. After a
		// name is re-registered this is always true, because a new object was built.
		if(r.config != conf) {
			r.config = conf;
			updateRealizer(r);
		}
	}
	/**
	 * Gets a read-only set of the names of all known realizer configurations.
	 * @return gets a read-only set of the names of all known realizer 
	 * configurations.
	 */
	public Set getConfigNames() {
		return configNames;
	}
	
	/**
	 * Removes a realizer configuration.
	 * No harm is done when a non existant configuration is passed.
	 * @param configurationName the name of the configuration to remove
	 * @see #getConfigNames()
	 */
	public void removeConfig(String configurationName) {
		configs.remove(configurationName);
	}
	
	static void updateRealizer(NodeRealizer realizer) {
		// Geometry is applied before bounds and labels are recomputed, so both see its result. A
		// configuration without a geometry style skips that step.
		GeometryStyle geometry = realizer.config.geometryStyle;
		if (geometry != null) {
			geometry.apply(realizer);
		}
		realizer.updateBounds();
		realizer.updateLabels();
	}
	
	static void installConfig(NodeRealizer realizer, String configName, Map styles) {
		// The configuration built here is not put into any registry, so its name does not appear
		// in getConfigNames().
		realizer.config = buildConfig(configName, styles);
		updateRealizer(realizer);
	}
	
	/**
	 * Each style is read under its exact class key. A missing key leaves the field null, and a
	 * value of another type under a key throws ClassCastException.
	 */
	private static RealizerConfig buildConfig(String configName, Map styles) {
		RealizerConfig config = new RealizerConfig(configName);
		config.pathStyle = (PathStyle) styles.get(PathStyle.class);
		config.lineStyle = (LineStyle) styles.get(LineStyle.class);
		config.arrowStyle = (ArrowStyle) styles.get(ArrowStyle.class);
		config.fillStyle = (FillStyle) styles.get(FillStyle.class);
		config.labelStyle = (LabelStyle) styles.get(LabelStyle.class);
		config.shapeStyle = (ShapeStyle) styles.get(ShapeStyle.class);
		config.colorStyle = (ColorStyle) styles.get(ColorStyle.class);
		config.fontStyle = (FontStyle) styles.get(FontStyle.class);
		config.textStyle = (TextStyle) styles.get(TextStyle.class);
		config.borderStyle = (BorderStyle) styles.get(BorderStyle.class);
		config.shadowStyle = (ShadowStyle) styles.get(ShadowStyle.class);
		config.imageStyle = (ImageStyle) styles.get(ImageStyle.class);
		config.paintStyle = (PaintStyle) styles.get(PaintStyle.class);
		config.geometryStyle = (GeometryStyle) styles.get(GeometryStyle.class);
		config.decoration = (Decoration) styles.get(Decoration.class);
		config.visibility = (Visibility) styles.get(Visibility.class);
		config.userData = (UserData) styles.get(UserData.class);
		return config;
	}
}

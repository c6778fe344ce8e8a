/*
 * Builds a Spring expression context for one user by storing the userId variable, letting an
 * optional initializer seed it, and then loading each configured EntityAccessor into a variable
 * named by the accessor's id. Accessors with a non-empty REST URL are fetched over HTTP:
 * evaluateAccessor first fills the URL, body and header templates from the context, then
 * handleResponse stores the reply as a JSON object, a sub-object or a plain string. Other
 * accessors are loaded as entities through EntityServiceUtil, using keys evaluated from the
 * context. Accessors run in list order, so each one's expressions can refer to variables stored by
 * those before it.
 */
package com.kt.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.web.bind.annotation.RequestMethod;

//Builds the expression evaluation context from the configured entity accessors
public class ContextDataProvider {

	/**
	 * This is the same name that BaseFunctionSupplier reads with lookupVariable when it registers
	 * LOOKUP.
	 */
	public static final String USER_TOKEN = "userId";

	@Autowired
	private EntityServiceUtil entityServiceUtil;

	/**
	 * Must be set before either prepareContextData call, which iterates it directly, so a null
	 * list throws NullPointerException there.
	 */
	private List<EntityAccessor> contextDescs;
	/**
	 * Optional; when null, the initializer step is skipped entirely.
	 */
	private IExpressionContextInitializer contextInitializer;

	public IExpressionContextInitializer getContextInitializer() {
		return contextInitializer;
	}

	public void setContextInitializer(IExpressionContextInitializer contextInitializer) {
		this.contextInitializer = contextInitializer;
	}

	public List<EntityAccessor> getContextDescs() {
		return contextDescs;
	}

	public void setContextDescs(List<EntityAccessor> contextDescs) {
		this.contextDescs = contextDescs;
	}

	public StandardEvaluationContext prepareContextData(Object userId) throws ClassNotFoundException, SecurityException,
			NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, IOException {
		StandardEvaluationContext evaluationContext = new StandardEvaluationContext();
		// JSON responses are maps: this lets "#id.root" read their entries as properties.
		evaluationContext.addPropertyAccessor(new MapAccessor());
		// Set before the initializer and all accessors run, so any of their expressions can use
		// #userId.
		evaluationContext.setVariable(USER_TOKEN, userId);
		if (contextInitializer != null) {
			contextInitializer.initialContext(evaluationContext);
		}
		// Order matters: an accessor whose key is "#customer.id" needs an accessor with id
		// "customer" earlier in the list.
		for (EntityAccessor accessor : this.getContextDescs()) {
			String restfulUrl = accessor.getRestfulUrl();
			// A null or empty URL selects the entity lookup path.
			if (restfulUrl != null && restfulUrl.length() > 0) {
				prepareRestfulContextData(accessor, evaluationContext);
			} else {
				prepareModelContextData(accessor, evaluationContext);
			}
		}
		// clear initializer data once all context data is loaded
		if (contextInitializer != null) {
			contextInitializer.clear();
		}
		return evaluationContext;
	}

	/**
	 * Loads only the first accessor whose id equals accessorId, so its expressions can rely only
	 * on #userId and initializer data. If nothing matches, the returned context has no accessor
	 * variable, and a null accessorId throws NullPointerException.
	 */
	public StandardEvaluationContext prepareContextData(Object userId, String accessorId) throws ClassNotFoundException,
			SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException, IOException {
		StandardEvaluationContext evaluationContext = new StandardEvaluationContext();
		evaluationContext.addPropertyAccessor(new MapAccessor());
		evaluationContext.setVariable(USER_TOKEN, userId);
		if (contextInitializer != null) {
			contextInitializer.initialContext(evaluationContext);
		}
		for (EntityAccessor accessor : this.getContextDescs()) {
			if (accessorId.equals(accessor.getId())) {
				String restfulUrl = accessor.getRestfulUrl();
				if (restfulUrl != null && restfulUrl.length() > 0) {
					prepareRestfulContextData(accessor, evaluationContext);
				} else {
					prepareModelContextData(accessor, evaluationContext);
				}
				break;
			}
		}
		return evaluationContext;
	}

	@SuppressWarnings("deprecation")
	public void prepareRestfulContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws IOException {
		String restfulHttpMethod = accessor.getRestfulHttpMethod();
		if (restfulHttpMethod != null && restfulHttpMethod.length() != 0) {
			// Compared case-insensitively, so "get" also selects GET. A non-empty value that names
			// none of the four methods matches no branch and leaves the variable unset without
			// error.
			if (RequestMethod.GET.name().equalsIgnoreCase(restfulHttpMethod)) {
				prepareRestfulGetContextData(accessor, evaluationContext);
			} 
			if(RequestMethod.POST.name().equalsIgnoreCase(restfulHttpMethod)) {
				prepareRestfulPostContextData(accessor, evaluationContext);
			} 
			if(RequestMethod.PUT.name().equalsIgnoreCase(restfulHttpMethod)){
				prepareRestfulPutContextData(accessor, evaluationContext);
			}
			if (RequestMethod.DELETE.name().equalsIgnoreCase(restfulHttpMethod)) {
				prepareRestfulDeleteContextData(accessor, evaluationContext);
			} 
		} else {
			throw new IllegalArgumentException("Must specify Restful Http Method for context object: " + accessor.getId());
		}
	}

	@SuppressWarnings("unchecked")
	public void prepareRestfulGetContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws IOException {
		// Fills the URL and header templates from the current context before the request is sent.
		EntityAccessor evaluatedAccessor = evaluateAccessor(accessor, evaluationContext);
		String restfulUrl = evaluatedAccessor.getRestfulUrl();
		String restfulResponse = HttpClientUtil.getInstance().getMethod(restfulUrl, evaluatedAccessor.getRestfulHeaders());
		handleResponse(evaluatedAccessor, restfulResponse, evaluationContext);
	}

	public void prepareRestfulPostContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws IOException {
		EntityAccessor evaluatedAccessor = evaluateAccessor(accessor, evaluationContext);
		String restfulUrl = evaluatedAccessor.getRestfulUrl();
		// Null when the configured body was null or empty, since evaluateAccessor copies only a
		// non-empty body.
		String restfulRequestBody = evaluatedAccessor.getRestfulRequestBody();
		String restfulResponse = HttpClientUtil.getInstance().postMethod(restfulUrl, restfulRequestBody,
				evaluatedAccessor.getRestfulHeaders());
		handleResponse(evaluatedAccessor, restfulResponse, evaluationContext);
	}
	
	public void prepareRestfulPutContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws IOException {
		EntityAccessor evaluatedAccessor = evaluateAccessor(accessor, evaluationContext);
		String restfulUrl = evaluatedAccessor.getRestfulUrl();
		String restfulRequestBody = evaluatedAccessor.getRestfulRequestBody();
		String restfulResponse = HttpClientUtil.getInstance().putMethod(restfulUrl, restfulRequestBody,
				evaluatedAccessor.getRestfulHeaders());
		handleResponse(evaluatedAccessor, restfulResponse, evaluationContext);
	}
	
	public void prepareRestfulDeleteContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws IOException {
		EntityAccessor evaluatedAccessor = evaluateAccessor(accessor, evaluationContext);
		String restfulUrl = evaluatedAccessor.getRestfulUrl();
		String restfulResponse = HttpClientUtil.getInstance().deleteMethod(restfulUrl, evaluatedAccessor.getRestfulHeaders());
		handleResponse(accessor, restfulResponse, evaluationContext);
	}

	@SuppressWarnings("deprecation")
	private void handleResponse(EntityAccessor accessor, String restfulResponse, StandardEvaluationContext evaluationContext) {
		// A post-processor takes precedence and receives the raw response, whether or not it is
		// JSON; its return value becomes the variable.
		if (accessor.getPostProcessor() != null) {
			evaluationContext.setVariable(accessor.getId(),
					accessor.getPostProcessor().handleRemoteResponse(restfulResponse, evaluationContext));
		} else if (restfulResponse != null && restfulResponse.startsWith("{")) {
			JSONObject json = JSONObject.fromObject(restfulResponse);
			evaluationContext.setVariable(accessor.getId(), json);
			String restfulRootObject = accessor.getRestfulRootObject();
			if (restfulRootObject != null && restfulRootObject.length() > 0) {
				ExpressionUtil expressionUtil = new ExpressionUtil();
				// Reads the root path from the full JSON stored just above, so that assignment
				// must come first; e.g. id "user", root "data" and reply {"data":{"name":"x"}}
				// replace #user with the inner object.
				Object object = expressionUtil.getValue("#" + accessor.getId() + "." + restfulRootObject, evaluationContext);
				// a JSON string is not a simple value object, need
				// to generate JSONObject
				if (object instanceof String && ((String) object).startsWith("{")) {
					JSONObject rootJson = JSONObject.fromObject(object);
					evaluationContext.setVariable(accessor.getId(), rootJson);
				} else {
					evaluationContext.setVariable(accessor.getId(), object);
				}
			}
		} else {
			// assume in simple string format
			evaluationContext.setVariable(accessor.getId(), restfulResponse);
		}
	}

	/**
	 * Returns a new accessor with its templates filled, leaving the configured one unchanged so it
	 * can be evaluated again. Each map parameter replaces every {key} in the URL and body; e.g.
	 * parameter uid="#userId" with userId 42 turns ".../users/{uid}" into ".../users/42". The
	 * post-processor, id and root object are copied unchanged.
	 */
	public EntityAccessor evaluateAccessor(EntityAccessor accessor, StandardEvaluationContext evaluationContext) {
		EntityAccessor evaluatedAccessor = new EntityAccessor();
		evaluatedAccessor.setPostProcessor(accessor.getPostProcessor());
		evaluatedAccessor.setId(accessor.getId());
		evaluatedAccessor.setRestfulRootObject(accessor.getRestfulRootObject());
		String restfulUrl = accessor.getRestfulUrl();
		String restfulRequestBody = accessor.getRestfulRequestBody();
		Map<String, String> restfulMapParameters = accessor.getRestfulMapParameters();
		ExpressionUtil expressionUtil = new ExpressionUtil();
		if (restfulMapParameters != null) {
			Set<Entry<String, String>> restfulMapPamametersSet = restfulMapParameters.entrySet();
			Iterator<Entry<String, String>> restfulMapParametersIterator = restfulMapPamametersSet.iterator();
			while (restfulMapParametersIterator.hasNext()) {
				Entry<String, String> restfulMapParameter = restfulMapParametersIterator.next();
				String restfulMapParameterKey = restfulMapParameter.getKey();
				String restfulMapParameterValue = restfulMapParameter.getValue();
				String restfulMapParameterReplacement = restfulMapParameterValue;
				// Any "#" in the value makes the whole value an expression. A null result becomes
				// the text "null", and a value without "#" is used literally.
				if (restfulMapParameterValue.indexOf("#") != -1) {
					restfulMapParameterReplacement = String.valueOf(expressionUtil.getValue(restfulMapParameterValue,
							evaluationContext));
				}
				try {
					// Encoded with form encoding before substitution, so "a b" becomes "a+b" in
					// both the URL and the body.
					restfulMapParameterReplacement = URLEncoder.encode(restfulMapParameterReplacement, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java runtime supports, so this branch is not
					// reached.
					e.printStackTrace();
				}
				// The key is inserted into a regular expression, so characters such as "." in it
				// match more than themselves. Any "$" or "\" in the value is already
				// percent-encoded, so the replacement stays literal.
				restfulUrl = restfulUrl.replaceAll("\\{" + restfulMapParameterKey + "\\}", restfulMapParameterReplacement);
				if (restfulRequestBody != null && restfulRequestBody.length() > 0) {
					restfulRequestBody = restfulRequestBody.replaceAll("\\{" + restfulMapParameterKey + "\\}",
							restfulMapParameterReplacement);
				}
			}
		}
		evaluatedAccessor.setRestfulUrl(restfulUrl);
		// An empty body is not copied, which leaves the evaluated accessor's body unset.
		if (restfulRequestBody != null && restfulRequestBody.length() > 0) {
			evaluatedAccessor.setRestfulRequestBody(restfulRequestBody);
		}
		Map<String, String> restfulHeaders = accessor.getRestfulHeaders();
		// Headers follow the same "#" rule as parameters but are not URL-encoded; a null map
		// leaves the evaluated accessor's headers unset.
		if (restfulHeaders != null) {
			Map<String, String> processedHeaders = new HashMap<String, String>();
			Set<Entry<String, String>> restfulHeadersSet = restfulHeaders.entrySet();
			Iterator<Entry<String, String>> restfulHeadersIterator = restfulHeadersSet.iterator();
			while (restfulHeadersIterator.hasNext()) {
				Entry<String, String> restfulHeader = restfulHeadersIterator.next();
				String restfulHeaderKey = restfulHeader.getKey();
				String restfulHeaderValue = restfulHeader.getValue();
				if (restfulHeaderValue.indexOf("#") != -1) {
					restfulHeaderValue = String.valueOf(expressionUtil.getValue(restfulHeaderValue, evaluationContext));
				}
				processedHeaders.put(restfulHeaderKey, restfulHeaderValue);
			}
			evaluatedAccessor.setRestfulHeaders(processedHeaders);
		}
		return evaluatedAccessor;
	}

	/**
	 * Loads one entity by up to three keys: the second is used only when key2 is non-null, and the
	 * third only when both key2 and key3 are non-null. Each key expression is evaluated with the
	 * class named by its type. The entity, finder, key values and key classes are then passed to
	 * entityServiceUtil.getEntity, and its result is stored under the accessor id.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
	public void prepareModelContextData(EntityAccessor accessor, StandardEvaluationContext evaluationContext)
			throws ClassNotFoundException, SecurityException, IllegalArgumentException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		ExpressionUtil expressionUtil = new ExpressionUtil();
		if (accessor.getKeyType() == null || accessor.getKeyType().trim().length() == 0) {
			throw new IllegalArgumentException("Must specify keyType for context object: " + accessor.getId());
		} else {
			List<Class> keyTypes = new ArrayList<Class>();
			List<Object> keys = new ArrayList<Object>();
			keyTypes.add(EntityServiceUtil.getClassByName(accessor.getKeyType()));
			keys.add(expressionUtil.getValue(accessor.getKey(), keyTypes.get(0), evaluationContext));
			if (accessor.getKey2() != null) {
				keyTypes.add(EntityServiceUtil.getClassByName(accessor.getKey2Type()));
				keys.add(expressionUtil.getValue(accessor.getKey2(), keyTypes.get(1), evaluationContext));
				if (accessor.getKey3() != null) {
					keyTypes.add(EntityServiceUtil.getClassByName(accessor.getKey3Type()));
					keys.add(expressionUtil.getValue(accessor.getKey3(), keyTypes.get(2), evaluationContext));
				}
			}
			// Sized to the key count so toArray fills it exactly, keeping position i of the types
			// aligned with key i.
			Class[] typeArray = new Class[keyTypes.size()];
			Object entity = entityServiceUtil.getEntity(accessor.getEntity(), accessor.getFinder(), keys.toArray(),
					keyTypes.toArray(typeArray));
			evaluationContext.setVariable(accessor.getId(), entity);
		}
	}
}

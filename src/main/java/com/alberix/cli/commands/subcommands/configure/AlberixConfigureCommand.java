/*
 * Creates or updates the CLI config file. It reads any stored token and workspace as defaults and
 * shows them as prompt hints. It then takes new values from the options or standard input and
 * rewrites the file with both keys. A blank answer keeps the earlier value, and I/O failures
 * surface as picocli parameter errors.
 */
package com.alberix.cli.commands.subcommands.configure;

import com.alberix.cli.constants.Constants;
import com.alberix.cli.utils.CommandLineUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.ParameterException;
import picocli.CommandLine.Spec;

/**
 * Writes the access token and workspace into the config file under the user's home .alberix
 * directory.
 */
@Command(name = "configure", mixinStandardHelpOptions = true, description = "Helps to configure command line configuration")
@Component
public class AlberixConfigureCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixConfigureCommand.class);

	@Spec
	private CommandSpec spec;

	/**
	 * A value given here is used as is; an option left out is asked for on standard input.
	 */
	@Option(names = {"-t", "--token"}, description = "access Token", interactive = true, arity = "0..1")
	private String accesToken;

	/**
	 * As with the token option, a null value after parsing makes run prompt for it.
	 */
	@Option(names = {"-w", "--workspace"}, description = "workspace", interactive = true, arity = "0..1")
	private String workspace;

	public void run() {

		try {
			// These are the defaults when no config exists: an empty stored token and an empty
			// token hint.
			String accessTokenTemp = "";
			String accessTokenMasked = "";
			String usersHomeDir = System.getProperty(Constants.USER_HOME_DIRECTORY);
			String usersCurrentDir = System.getProperty(Constants.USER_CURRENT_DIRECTORY);
			String workspaceTemp = usersCurrentDir;
			File alberixDir = new File(usersHomeDir, Constants.DOT_ALBERIX);
			String workspaceMasked = usersCurrentDir;
			// The config file lives at home/.alberix/config.
			File file = new File(alberixDir + Constants.SLASH + Constants.CONFIG);

			// Because of the else-if, an existing config is read only when the directory was
			// already there; a directory created just now cannot hold one.
			if (!alberixDir.exists()) {
				alberixDir.mkdir();
			}
			else if (file.exists()) {
				Map<String, String> configMap = CommandLineUtils.getConfig();
				accessTokenTemp = configMap.getOrDefault(Constants.ACCESS_TOKEN, "");
				workspaceTemp = configMap.getOrDefault(Constants.WORKSPACE, "");

				if (!accessTokenTemp.isEmpty()) {
					// A token of one or two characters is shown only as a double asterisk; longer
					// tokens go through the mask helper.
					if (accessTokenTemp.length() > 2) {
						accessTokenMasked = CommandLineUtils.getStringMask(accessTokenTemp);
					}
					else {
						accessTokenMasked = Constants.DOUBLE_ASTERISK;
					}
					accessTokenMasked = String.format(Constants.STRING_ENCLOSED_WITH_BRACKETS, accessTokenMasked);
				}
				// A config with no workspace value falls back to the current directory, for both
				// the hint and the default.
				if (!workspaceTemp.isEmpty()) {
					workspaceMasked = workspaceTemp;
				}
				else {
					workspaceMasked = usersCurrentDir;
					workspaceTemp = usersCurrentDir;
				}
			}

			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));

			// The workspace hint is always bracketed, while the token hint stays empty when no
			// token was stored.
			workspaceMasked = String.format(Constants.STRING_ENCLOSED_WITH_BRACKETS, workspaceMasked);
			String accesToken = this.accesToken;
			if (accesToken == null) {
				System.out.print("Enter Alberix Access Token " + accessTokenMasked + ": ");
				// End of input counts as a blank answer.
				accesToken = Objects.toString(bufferedReader.readLine(), "");
			}

			String workspace = this.workspace;
			if (workspace == null) {
				System.out.print("Enter Workspace for YAML " + workspaceMasked + ": ");
				workspace = Objects.toString(bufferedReader.readLine(), "");
			}

			StringBuffer content = new StringBuffer();
			// A blank or all-space answer keeps the stored value. For example, with stored token
			// abc, pressing Enter writes abc again, while typing " xyz " writes xyz.
			content.append(Constants.ACCESS_TOKEN).append(Constants.EQUAL).append(accesToken.trim().isEmpty() ? accessTokenTemp : accesToken.trim()).append(Constants.NEW_LINE);
			content.append(Constants.WORKSPACE).append(Constants.EQUAL).append(workspace.trim().isEmpty() ? workspaceTemp : workspace.trim()).append(Constants.NEW_LINE);

			// Files.write truncates and replaces the whole file, so only these two keys remain,
			// encoded in the platform default charset.
			Files.write(Paths.get(file.getAbsolutePath()), content.toString().getBytes());
			log.info("The Alberix Config was set Successfully...!");
		}
		catch (IOException e) {
			// Rethrowing as a ParameterException makes picocli report the I/O message as a
			// command-line error.
			throw new ParameterException(spec.commandLine(), "Exception Occured while configuring alberix command line. Message : " + e.getMessage());
		}
	}

}

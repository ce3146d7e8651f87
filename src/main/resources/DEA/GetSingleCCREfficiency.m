function [eff, w] = GetSingleCCREfficiency(x, y, k)
%GETSINGLECCREFFICIENCY CCR efficiency of DMU k, by the CCR multiplier model.
%   x is m-by-K (a row per input, a column per DMU), y is s-by-K (a row per
%   output). Maximises u'*y(:,k) subject to v'*x(:,k) = 1,
%   u'*y(:,j) - v'*x(:,j) <= 0 for every DMU j, u >= 0, v >= 0.
%   eff is the optimum and w = [u; v].
[m, K] = size(x);
s = size(y, 1);
f = -[y(:, k); zeros(m, 1)];
A = [y', -x'];
b = zeros(K, 1);
Aeq = [zeros(1, s), x(:, k)'];
[w, fval] = linprog(f, A, b, Aeq, 1, zeros(s + m, 1), []);
eff = -fval;
end
